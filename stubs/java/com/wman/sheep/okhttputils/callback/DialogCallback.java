// Stand-in for the private framework com.wman.sheep (okhttputils): a JsonCallback that shows a progress dialog from
// onBefore until onAfter.
package com.wman.sheep.okhttputils.callback;

import android.app.Activity;
import android.app.ProgressDialog;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity mDialogActivity;
    private String mDialogContent;
    private ProgressDialog mProgressDialog;

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        mDialogActivity = activity;
    }

    public void setDialogContent(String content) {
        mDialogContent = content;
    }

    @Override
    public void onBefore() {
        if (mDialogActivity.isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(mDialogActivity);
        mProgressDialog.setMessage(mDialogContent);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void onAfter(T t, Exception e) {
        if (mProgressDialog != null && mProgressDialog.isShowing() && !mDialogActivity.isDestroyed()) {
            mProgressDialog.dismiss();
        }
    }
}
