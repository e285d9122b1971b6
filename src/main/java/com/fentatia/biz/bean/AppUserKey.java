/*
 * String constants used as lookup keys; each value is spelled exactly like its constant name, so
 * the key text and the Java name stay in step.
 */
package com.fentatia.biz.bean;

public class AppUserKey {

    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_TIPS = "USER_TIPS";
    public static final String SESSION_ID = "SESSION_ID";//会话id

    /**
     * Mixed-case in both name and value, so lookups must use this exact spelling.
     */
    public static final String Biz_basic_id = "Biz_basic_id";
    public static final String INFO_ID = "INFO_ID";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_WECHAT = "USER_WECHAT";
    public static final String USER_QQ = "USER_QQ";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_CONTACTS = "USER_CONTACTS";
}
