/*
 * Looks up the web_view WebView in the given root and stores it on the booking screen's mWebView
 * field; unbind nulls that field so the view tree is no longer held from there.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class BizBookingActivity_ViewBinding implements Unbinder {
    private BizBookingActivity target;

    @UiThread
    public BizBookingActivity_ViewBinding(BizBookingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BizBookingActivity_ViewBinding(BizBookingActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a WebView, naming the
        // field in the message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BizBookingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
    }
}
