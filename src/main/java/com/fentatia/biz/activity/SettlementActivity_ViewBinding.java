/*
 * Binds SettlementActivity's single mApplySettlement button from its layout, and clears it again
 * in unbind. The decor-view constructor needs the layout to be inflated, and calling unbind a
 * second time throws.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class SettlementActivity_ViewBinding implements Unbinder {
    private SettlementActivity target;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target, View source) {
        this.target = target;

        // This lookup throws if apply_settlement is missing from the layout or is not a Button.
        target.mApplySettlement = Utils.findRequiredViewAsType(source, R.id.apply_settlement, "field 'mApplySettlement'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementActivity target = this.target;
        // The target is cleared before the field is, so a repeated unbind fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mApplySettlement = null;
    }
}
