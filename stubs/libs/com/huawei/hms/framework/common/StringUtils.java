// Stand-in for com.huawei.hms.framework.common.StringUtils (Huawei network-common; no reachable registry serves Huawei's GRS SDK): only anonymizeMessage.
package com.huawei.hms.framework.common;

public final class StringUtils {
    private StringUtils() {}

    /** Keeps the message's length but masks every letter and digit. */
    public static String anonymizeMessage(String message) {
        return message == null ? null : message.replaceAll("[A-Za-z0-9]", "*");
    }
}
