/*
 * Binds the login screen's email, password and sign-in button fields. Clicks on both the sign-in
 * button and the register view go to the screen's single onClick(View), which must tell them apart
 * by the view passed in. The clicked views are also kept here so unbind can remove their
 * listeners.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Held only so unbind can detach the listeners; the register view has no field on the screen
     * itself.
     */
    private View emailSignInButtonView;
    private View registerView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", AutoCompleteTextView.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'mEmailSignInButton' and method 'onClick'");
        // The view is found once and then cast, so the field and the listener refer to the same
        // object.
        target.mEmailSignInButton = Utils.castView(view, R.id.email_sign_in_button, "field 'mEmailSignInButton'", Button.class);
        emailSignInButtonView = view;
        // The debouncing listener ignores repeat clicks until the current one has been handled, so
        // a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmailView = null;
        target.mPasswordView = null;
        target.mEmailSignInButton = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach
        // the unbound screen.
        emailSignInButtonView.setOnClickListener(null);
        emailSignInButtonView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
