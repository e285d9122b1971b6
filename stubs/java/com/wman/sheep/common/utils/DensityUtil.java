// Stand-in for the private framework com.wman.sheep (density utils).
package com.wman.sheep.common.utils;

import android.app.Activity;

public class DensityUtil {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
