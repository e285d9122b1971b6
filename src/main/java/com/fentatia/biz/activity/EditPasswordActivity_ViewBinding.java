/*
 * Binds the password screen's views to the activity's fields and sends modify-button clicks to the
 * activity's no-argument onClick. By default the constructor looks views up in the window's decor
 * view. unbind clears every field and the click listener, and it may be called only once.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
    private EditPasswordActivity target;

    /**
     * Kept so that unbind can remove the listener after the activity's field has been cleared.
     */
    private View modifyPasswdView;

    @UiThread
    public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
        this.target = target;

        target.mOldPasswd = Utils.findRequiredViewAsType(source, R.id.old_passwd, "field 'mOldPasswd'", EditText.class);
        target.mNewPasswd = Utils.findRequiredViewAsType(source, R.id.new_passwd, "field 'mNewPasswd'", EditText.class);
        target.mNewPasswd2 = Utils.findRequiredViewAsType(source, R.id.new_passwd2, "field 'mNewPasswd2'", EditText.class);

        // Required lookups throw if the ID is not in the layout, so a layout change fails at bind
        // time rather than on first use.
        View view = Utils.findRequiredView(source, R.id.modify_passwd, "field 'mModifyPasswd' and method 'onClick'");
        target.mModifyPasswd = Utils.castView(view, R.id.modify_passwd, "field 'mModifyPasswd'", Button.class);
        modifyPasswdView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mOldPasswd = null;
        target.mNewPasswd = null;
        target.mNewPasswd2 = null;
        target.mModifyPasswd = null;

        modifyPasswdView.setOnClickListener(null);
        modifyPasswdView = null;
    }
}
