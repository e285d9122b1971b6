// Stand-in for the private framework com.wman.sheep (string utils).
package com.wman.sheep.common.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
