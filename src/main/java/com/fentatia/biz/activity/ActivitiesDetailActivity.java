/*
 * Screen that shows an activity's detail page in a WebView, built from a base URL plus the id
 * passed in the intent. A loading view stays up until a page finishes. The title bar's back button
 * routes to onClick, which closes the screen.
 */
package com.fentatia.biz.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fentatia.biz.R;
import com.fentatia.biz.api.Api;
import com.fentatia.biz.delegate.ActivitiesDetailDelegate;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

/**
 * 活动详情
 */
public class ActivitiesDetailActivity extends BaseBackActivity<ActivitiesDetailDelegate> {

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initData() {
        // A missing "id" extra is appended as the text "null", because string concatenation turns
        // a null reference into that word.
        String url = Api.ACTIVITIES_DETAIL + getIntent().getStringExtra("id");

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.loadUrl(url);

        showLoadingView();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps link clicks inside this WebView instead of handing them to another app;
                // returning true marks the URL as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including pages reached by following links, so
                // hiding an already hidden loading view has to be harmless.
                hideLoadingView();
            }
        });
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("活动详情");
        getBaseTitleBar().setLeftBackButton("", this);
    }

    @Override
    protected Class<ActivitiesDetailDelegate> getDelegateClass() {
        return ActivitiesDetailDelegate.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        finishAnimationActivity();
    }
}
