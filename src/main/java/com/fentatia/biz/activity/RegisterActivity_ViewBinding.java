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

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", TextView.class);

        target.rEditText1 = Utils.findRequiredViewAsType(source, R.id.rEditText1, "field 'rEditText1'", EditText.class);
        target.rEditText2 = Utils.findRequiredViewAsType(source, R.id.rEditText2, "field 'rEditText2'", EditText.class);
        target.rEditText3 = Utils.findRequiredViewAsType(source, R.id.rEditText3, "field 'rEditText3'", EditText.class);
        target.rEditText4 = Utils.findRequiredViewAsType(source, R.id.rEditText4, "field 'rEditText4'", EditText.class);
        target.rEditText5 = Utils.findRequiredViewAsType(source, R.id.rEditText5, "field 'rEditText5'", EditText.class);
        target.rEditText6 = Utils.findRequiredViewAsType(source, R.id.rEditText6, "field 'rEditText6'", EditText.class);
        target.rEditText7 = Utils.findRequiredViewAsType(source, R.id.rEditText7, "field 'rEditText7'", EditText.class);
        target.rEditText8 = Utils.findRequiredViewAsType(source, R.id.rEditText8, "field 'rEditText8'", EditText.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_protocol = null;

        target.rEditText1 = null;
        target.rEditText2 = null;
        target.rEditText3 = null;
        target.rEditText4 = null;
        target.rEditText5 = null;
        target.rEditText6 = null;
        target.rEditText7 = null;
        target.rEditText8 = null;
        target.btn_register = null;
    }
}
