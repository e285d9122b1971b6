// Stand-in for the private framework com.wman.sheep (dialog): fills the views of a CommonDialog.
package com.wman.sheep.widget.dialog;

import android.view.View;
import android.widget.TextView;

public class DialogViewHolder {

    private final View mDialogView;

    public DialogViewHolder(View view) {
        mDialogView = view;
    }

    public DialogViewHolder setText(int viewId, CharSequence text) {
        ((TextView) mDialogView.findViewById(viewId)).setText(text);
        return this;
    }

    public DialogViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        mDialogView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}
