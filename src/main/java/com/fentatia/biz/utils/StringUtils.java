/*
 * Whole-string regex checks for e-mail addresses and mainland mobile numbers; null input returns
 * false rather than throwing.
 */
package com.fentatia.biz.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Needs an @ and at least one dot after it, so "new@" fails.
     */
    private final static Pattern emailer = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    // 大陆手机号：1[3-9] 开头共 11 位
    private final static Pattern mobiler = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isEmail(String email) {
        return email != null && emailer.matcher(email).matches();
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && mobiler.matcher(mobile).matches();
    }
}
