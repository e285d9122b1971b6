/*
 * Binds the user-info form's five text inputs (email, phone, contacts, QQ, WeChat) and its commit
 * button, and sends commit clicks to the screen's no-argument onClick. unbind clears the six
 * fields, then detaches the listener from the stored commit view.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Refers to the same object as target.mCommitInfo and is kept here because that field is
     * nulled before the listener is removed.
     */
    private View commitInfoView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mContacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'mContacts'", EditText.class);
        target.mQq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'mQq'", EditText.class);
        target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", EditText.class);

        // Looked up as a plain view first, so the reference for the listener is taken before the
        // cast to Button.
        View view = Utils.findRequiredView(source, R.id.commit_info, "field 'mCommitInfo' and method 'onClick'");
        target.mCommitInfo = Utils.castView(view, R.id.commit_info, "field 'mCommitInfo'", Button.class);
        commitInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the screen's handler takes no
                // argument; the commit button is the only click source.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmail = null;
        target.mPhone = null;
        target.mContacts = null;
        target.mQq = null;
        target.mWechat = null;
        target.mCommitInfo = null;

        commitInfoView.setOnClickListener(null);
        commitInfoView = null;
    }
}
