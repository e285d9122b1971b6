// Stand-in for the private framework com.wman.sheep (runtime permissions): the answer to a request.
package com.wman.sheep.common.runtimepermissions;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
