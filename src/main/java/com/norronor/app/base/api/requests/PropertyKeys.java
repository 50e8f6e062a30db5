/*
 * Holds the string keys used to look up configuration properties, such as agreement and policy
 * texts and the integral mall switch, plus one fixed address for the integral rule page; every
 * member is a static constant.
 */
package com.norronor.app.base.api.requests;

/**
 * 属性 key
 */
@SuppressWarnings("unused")
public final class PropertyKeys {

  /**
   * Shared instance with no state of its own; the keys can be read without it.
   */
  public static final PropertyKeys INSTANCE = new PropertyKeys();

  /**
   * 积分商城
   */
  public static final String key_integral_mall_show = "integral_mall_show";

  /**
   * 服务协议
   */
  public static final String key_userServiceAgreement = "app-user-service-agreement";

  /**
   * 个人信息收集规则
   */
  public static final String key_personalInformationCollect = "personalInformationCollect";

  /**
   * 添加车辆协议
   */
  public static final String key_add_vehicle_agreement = "add-vehicle-agreement";

  /**
   * 隐私协议
   */
  public static final String key_privacyAgreement = "app-privacy-agreement";

  /**
   * 隐私政策
   */
  public static final String key_privacyPrivacy = "app-privacy-policy";

  /**
   * 关于我们
   */
  public static final String key_aboutUs = "app-about-us";

  /**
   * 积分规则
   */
  public static final String key_integral_rule = "app-integral-rule";

  /**
   * 注销协议
   */
  public static final String key_accountCancellationAgreement = "app-account-cancellation-agreement";

  /**
   * 积分规则链接
   */
  public static final String INTEGRAL_RULE_URL = "http://admin-prod.example/jfgz.html";
}
