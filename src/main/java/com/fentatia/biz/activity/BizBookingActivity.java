/*
 * Shows the merchant notice page from the server in a WebView under a title bar with a back
 * button. initData builds the URL from the server base and the booking path, turns on JavaScript
 * and automatic image loading, and shows a loading view. The view is hidden when a page finishes,
 * and tapped links stay inside the same WebView.
 */
package com.fentatia.biz.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.R;
import com.fentatia.biz.api.Api;
import com.fentatia.biz.delegate.BizBookingDelegate;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

public class BizBookingActivity extends BaseBackActivity<BizBookingDelegate> {



    @BindView(R.id.web_view)
    WebView mWebView;


    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initData() {
        String url = AppConfig.SERVER_HEADER + Api.BIZ_BOOKING;

        //支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        //设置自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //加载url
        mWebView.loadUrl(url);

        showLoadingView();
        //当点击链接时希望覆盖而不是打开新窗口
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs for every finished page, not only the first one.
                hideLoadingView();
            }
        });
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("商家须知");
        getBaseTitleBar().setLeftBackButton("", this);
    }

    @Override
    protected Class<BizBookingDelegate> getDelegateClass() {
        return BizBookingDelegate.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                // The only registered click source is the title-bar back button, so every click
                // closes the screen.
                finishAnimationActivity();
                break;
        }
    }
}
