/*
 * Fills RegisterActivity's @BindView fields by looking up each view id in a root view, and clears
 * them again in unbind. Construction must happen after the activity's layout is set, because every
 * lookup is required. unbind may be called only once.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Uses the window's decor view as the search root, so the layout must already be inflated when
     * this runs.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if an id is missing or the view is not of the given type; the
     * quoted field name appears in that error message.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", TextView.class);

        target.et_username = Utils.findRequiredViewAsType(source, R.id.rEditText1, "field 'et_username'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.rEditText2, "field 'et_password'", EditText.class);
        target.et_passwordConfirm = Utils.findRequiredViewAsType(source, R.id.rEditText3, "field 'et_passwordConfirm'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.rEditText4, "field 'et_email'", EditText.class);
        target.et_telephone = Utils.findRequiredViewAsType(source, R.id.rEditText5, "field 'et_telephone'", EditText.class);
        target.et_contacts = Utils.findRequiredViewAsType(source, R.id.rEditText6, "field 'et_contacts'", EditText.class);
        target.et_qq = Utils.findRequiredViewAsType(source, R.id.rEditText7, "field 'et_qq'", EditText.class);
        target.et_wechat = Utils.findRequiredViewAsType(source, R.id.rEditText8, "field 'et_wechat'", EditText.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    }

    /**
     * The target is set to null before the fields are cleared, so a second call hits the check
     * above and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_protocol = null;

        target.et_username = null;
        target.et_password = null;
        target.et_passwordConfirm = null;
        target.et_email = null;
        target.et_telephone = null;
        target.et_contacts = null;
        target.et_qq = null;
        target.et_wechat = null;
        target.btn_register = null;
    }
}
