// Stand-in for the private framework com.wman.sheep (dialog): wraps a Dialog around a layout, filled once by convert.
package com.wman.sheep.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public abstract class CommonDialog {

    private final Dialog mWrappedDialog;

    public CommonDialog(Context context, int layoutId) {
        mWrappedDialog = new Dialog(context);
        mWrappedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        mWrappedDialog.setContentView(view);
        convert(new DialogViewHolder(view));
    }

    public abstract void convert(DialogViewHolder holder);

    public void showDialog() {
        mWrappedDialog.show();
    }

    public void dismiss() {
        mWrappedDialog.dismiss();
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        mWrappedDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
}
