/*
 * Application subclass that stores itself and one Api instance in static fields during onCreate.
 * It then serves them app-wide through static getters, along with package version and network-type
 * lookups. Every helper reads the static instance, so none may be called before onCreate has run;
 * until then instance and mApi are null.
 */
package com.fentatia.biz;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentatia.biz.api.Api;
import com.fentatia.biz.api.ApiImpl;
import com.wman.sheep.common.AppManager;

public class AppContext extends Application {

    private static AppContext instance;

    private static Api mApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process and shared by every caller of getApi.
        mApi = new ApiImpl(this);
    }

    public static Context context() {
        return instance;
    }

    public static Resources resources() {
        return instance.getResources();
    }

    public static Api getApi() {
        return mApi;
    }

    public static AppManager getActivityManager() {
        return AppManager.getAppManager();
    }

    /**
     * 已安装的版本号
     */
    public static int getVersionCode() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be looked up, 0 is returned, which compares lower
            // than any real version code.
            return 0;
        }
    }

    /**
     * 0 没有网络，1 WIFI，2 其他网络
     */
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public interface ICallbackResult {
        void OnBackResult(Object s);
    }
}
