/*
 * Displays the merchant onboarding agreement from a bundled HTML asset in a WebView, under a title
 * bar whose back button closes the screen.
 */
package com.fentatia.biz.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.fentatia.biz.R;
import com.fentatia.biz.delegate.UserProtocolDelegate;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

/**
 * 商家入驻协议
 */
public class BizProtocolActivity extends BaseBackActivity<UserProtocolDelegate> {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The page is read from the app's assets, so no network request is made.
        webView.loadUrl("file:///android_asset/newAgreement.html");
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("商户入驻协议");
        getBaseTitleBar().setLeftBackButton("", this);

    }

    @Override
    protected Class<UserProtocolDelegate> getDelegateClass() {
        return UserProtocolDelegate.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            default:
                // The back button is the only registered click source, so any click finishes the
                // activity.
                finishAnimationActivity();
                break;
        }
    }

}
