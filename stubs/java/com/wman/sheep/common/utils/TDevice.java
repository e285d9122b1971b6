// Stand-in for the private framework com.wman.sheep (device info): the installed package's versionName.
package com.wman.sheep.common.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

public class TDevice {

    public static String getVersionName() {
        Context context = ActivityThread.currentApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
