// Stand-in for the private framework com.wman.sheep (text utils).
package com.wman.sheep.common.utils;

public class TextUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
