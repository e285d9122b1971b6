// Stand-in for Xiaomi's push SDK client (com.xiaomi.mipush.sdk): keeps the registered app and the account now set; no network.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String sAppId;
    private static String sAppKey;
    private static String sUserAccount;

    public static void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        sUserAccount = userAccount;
    }

    /**
     * Any call clears the account; the SDK unsets only the one named.
     */
    public static void unsetUserAccount(Context context, String userAccount, String category) {
        sUserAccount = null;
    }
}
