/*
 * Binds the protocol screen's webView field to the view with id webView and releases it on unbind.
 * The target reference is cleared first, so any later unbind call is rejected.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class BizProtocolActivity_ViewBinding implements Unbinder {
    private BizProtocolActivity target;

    @UiThread
    public BizProtocolActivity_ViewBinding(BizProtocolActivity target) {
        // Uses the window's decor view as the search root, which contains the view only after the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BizProtocolActivity_ViewBinding(BizProtocolActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BizProtocolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
    }
}
