/*
 * Connects the screen's WebView field to the web_view view in the window's layout and clears it
 * again on unbind. The single-argument constructor searches the whole decor view, so it must run
 * after the content view is set.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class ActivitiesDetailActivity_ViewBinding implements Unbinder {
    private ActivitiesDetailActivity target;

    @UiThread
    public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesDetailActivity target = this.target;
        if (target == null) {
            // A second unbind counts as misuse and fails instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
    }
}
