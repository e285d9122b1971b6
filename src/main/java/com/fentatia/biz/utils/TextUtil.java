/*
 * Static text check; trim drops every char up to U+0020, control characters included.
 */
package com.fentatia.biz.utils;

public class TextUtil {

    /**
     * null 或只有空白时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
