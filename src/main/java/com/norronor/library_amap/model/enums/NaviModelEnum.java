/*
 * Navigation model states with no attached values, compared by identity.
 */
package com.norronor.library_amap.model.enums;

/**
 * 导航模式
 */
public enum NaviModelEnum {

    EmptyType,
    MapNaviType,
    SimpleNaviType;
}
