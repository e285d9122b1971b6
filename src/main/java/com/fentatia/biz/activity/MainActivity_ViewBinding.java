/*
 * Stores the main screen's FAQ tips image and tips text view, both looked up in one root, and
 * clears them on unbind; no listeners are involved.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Both views must exist in the layout with these widget types, or construction throws
        // before the second field is set.
        target.mFaqTips = Utils.findRequiredViewAsType(source, R.id.iv_faq_tips, "field 'mFaqTips'", ImageView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeat unbind hit the check above.
        this.target = null;

        target.mFaqTips = null;
        target.mTips = null;
    }
}
