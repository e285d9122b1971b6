// Stand-in for the private framework com.wman.sheep (runtime permissions): asks for the manifest's dangerous
// permissions not yet granted; BaseActivity.onRequestPermissionsResult passes the answer back.
package com.wman.sheep.common.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {

    private static final PermissionsManager sInstance = new PermissionsManager();
    private PermissionsResultAction mAction;

    public static PermissionsManager getInstance() {
        return sInstance;
    }

    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            String[] requested = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (int i = 0; requested != null && i < requested.length; i++) {
                try {
                    PermissionInfo info = pm.getPermissionInfo(requested[i], 0);
                    if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                            && ActivityCompat.checkSelfPermission(activity, requested[i]) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(requested[i]);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        mAction = action;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }

    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        PermissionsResultAction action = mAction;
        if (action == null) {
            return;
        }
        mAction = null;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                action.onDenied(permissions[i]);
                return;
            }
        }
        action.onGranted();
    }
}
