/*
 * Holds two static code-conversion tables, each keyed by a field name or dotted path and mapping
 * one side's dictionary code to the other's; both are filled in the static initializer.
 */
package com.mimevex.invoice.adapter.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 字典值转换映射表
 */
public class DicFieldMaps {

    /**
     * Many-to-one: authStyle codes "10" and "11" both become "1", so the original code cannot be
     * recovered from the result.
     */
    public static final Map<String, Map<String, String>> APP_DIC_FIELD_MAP = new HashMap<String, Map<String, String>>();
    public static final Map<String, Map<String, String>> MIDDLE_DIC_FIELD_MAP;

    static {
        // 认证类型
        Map<String, String> APP_AUTH_TYPE_MAP = new HashMap<String, String>();
        APP_AUTH_TYPE_MAP.put("10", "1");
        APP_AUTH_TYPE_MAP.put("11", "1");
        APP_AUTH_TYPE_MAP.put("12", "2");

        APP_DIC_FIELD_MAP.put("authStyle", APP_AUTH_TYPE_MAP);

        // 认证方式
        MIDDLE_DIC_FIELD_MAP = new HashMap<String, Map<String, String>>();

        // Reverse direction: "1" goes back to "10" and "2" to "12", so "11" is never produced.
        Map<String, String> MIDDLE_CHECK_WAY_MAP = new HashMap<String, String>();
        MIDDLE_CHECK_WAY_MAP.put("1", "10");
        MIDDLE_CHECK_WAY_MAP.put("2", "12");

        MIDDLE_DIC_FIELD_MAP.put("invoiceExtend.checkWay", MIDDLE_CHECK_WAY_MAP);
    }
}
