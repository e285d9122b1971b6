/*
 * Holds the name of the custom permission declared for receiving Mi push messages.
 */
package com.fentatia.biz;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.fentatia.biz.permission.MIPUSH_RECEIVE";
    }
}
