// Stand-in for the private framework com.wman.sheep (mvp base activity): delegate view, title bar, loading view, slides.
package com.wman.sheep.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.wman.sheep.R;
import com.wman.sheep.common.AppManager;
import com.wman.sheep.common.runtimepermissions.PermissionsManager;
import com.wman.sheep.mvp.view.AppDelegate;
import com.wman.sheep.widget.TitleBar;

import butterknife.ButterKnife;

public abstract class BaseActivity<T extends AppDelegate> extends AppCompatActivity implements View.OnClickListener {

    protected T mViewDelegate;
    protected Context mContext;
    protected Context context;
    private TitleBar mTitleBar;
    private ProgressBar mLoadingView;

    protected abstract Class<T> getDelegateClass();

    protected abstract void bindEventListener();

    protected abstract void initData();

    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = context = this;
        AppManager.getAppManager().addActivity(this);
        try {
            mViewDelegate = getDelegateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mViewDelegate.create(getLayoutInflater(), null);
        View view = mViewDelegate.getRootView();
        if (isShowTitleBar()) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(mTitleBar = new TitleBar(this));
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            view = layout;
        }
        setContentView(view);
        ButterKnife.bind(this);
        mViewDelegate.initWidget();
        bindEventListener();
        initData();
    }

    public TitleBar getBaseTitleBar() {
        return mTitleBar;
    }

    public void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(mLoadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void startAnimationActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }

    public void finishAnimationActivity() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_of_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
