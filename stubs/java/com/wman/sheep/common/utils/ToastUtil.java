// Stand-in for the private framework com.wman.sheep (toast): a short Toast through the application context.
package com.wman.sheep.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtil {

    public static void showTextToast(String msg) {
        Toast.makeText(ActivityThread.currentApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
