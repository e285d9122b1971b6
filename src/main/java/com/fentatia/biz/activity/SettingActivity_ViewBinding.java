/*
 * Wires the settings screen: four display fields (round head image, header background, nickname
 * text, version text) and six clickable views that all report to the screen's onClick(View). Only
 * the head image is both a field and a click source; the other five clickable views are kept in
 * this binder alone. unbind nulls the fields, then removes each listener and drops the stored
 * view, leaving the screen with no references from here.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These six references exist only so unbind can reach the views again; they match one-to-one
     * the listeners set in the constructor.
     */
    private View headImageView;
    private View editPasswordView;
    private View userInfoView;
    private View checkUpdateView;
    private View clearCacheView;
    private View exitAppView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the exception raised for a
        // missing id says what depended on it.
        view = Utils.findRequiredView(source, R.id.headImage, "field 'mHeadImage' and method 'onClick'");
        // Cast to CircleImageView from the circleimageview library; any other widget type at this
        // id fails here.
        target.mHeadImage = Utils.castView(view, R.id.headImage, "field 'mHeadImage'", CircleImageView.class);
        headImageView = view;
        // Every listener forwards the clicked view, so SettingActivity.onClick has to branch on
        // its id to know which row was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mHeadBg = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mHeadBg'", ImageView.class);
        target.mNikeName = Utils.findRequiredViewAsType(source, R.id.nikeName, "field 'mNikeName'", TextView.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
        // The password, user info, update check, cache and exit rows need only a click target, not
        // a field, so they are looked up without a cast.
        view = Utils.findRequiredView(source, R.id.editPassword, "method 'onClick'");
        editPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userInfo, "method 'onClick'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_update, "method 'onClick'");
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearCache, "method 'onClick'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exitApp, "method 'onClick'");
        exitAppView = view;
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
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeadImage = null;
        target.mHeadBg = null;
        target.mNikeName = null;
        target.mVersion = null;

        // Each listener is removed before its view reference is nulled; reversing the order would
        // throw a NullPointerException.
        headImageView.setOnClickListener(null);
        headImageView = null;
        editPasswordView.setOnClickListener(null);
        editPasswordView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        exitAppView.setOnClickListener(null);
        exitAppView = null;
    }
}
