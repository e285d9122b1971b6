/*
 * Runs the merchant home screen. initData requests manifest permissions, decides whether the
 * first-use tip is shown and checks for an app update. bindEventListener sets up the title bar and
 * click listeners, then asks for the FAQ notification count. onClick routes each tile to its
 * screen and hides the tip or FAQ badge when they are tapped. Two back presses within one second
 * exit the app through the activity manager, and lastClickTime is the state that onBackPressed and
 * onKeyDown share for this.
 */
package com.fentatia.biz.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.FaqNotifyCountBean;
import com.fentatia.biz.bean.UpdateBean;
import com.fentatia.biz.delegate.MainDelegate;
import com.fentatia.biz.receiver.UpdateManeger;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.runtimepermissions.PermissionsManager;
import com.wman.sheep.common.runtimepermissions.PermissionsResultAction;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity<MainDelegate> {

    @BindView(R.id.iv_faq_tips)
    ImageView mFaqTips;
    @BindView(R.id.tips)
    TextView mTips;

    /**
     * Time of the previous back press in milliseconds. 0 means there has been none yet, so the
     * first press only records the time.
     */
    private long lastClickTime = 0;

    @Override
    protected void initData() {

        /**
         * 运行时权限申请
         */
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {

            @Override
            public void onGranted() {
                //All permissions have been granted
                Log.d("PermissionsManager", "All permissions have been granted");
            }

            @Override
            public void onDenied(String permission) {
                //Permission has been denied
                Log.d("PermissionsManager", "Permission " + permission + " has been denied");
            }
        });

        // The value read is discarded and only whether the read throws matters. A stored USER_TIPS
        // hides the tip, while a BaseException shows it. Tapping the tip stores "true", so later
        // launches hide it.
        try {
            AppConfig.getAppConfig().get(AppUserKey.USER_TIPS);
            mTips.setVisibility(View.GONE);
        } catch (BaseException e) {
            mTips.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        checkUpdate();
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        AppContext.getApi().checkUpdate(new DialogCallback(this, UpdateBean.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                UpdateBean entity = (UpdateBean) o;
                // The update flow starts only when status is 200 and Android update info is
                // present; any other response is ignored without feedback.
                if (entity != null && entity.getResult() != null && entity.getResult().getAndroid() != null && 200 == entity.getStatus()) {
                    new UpdateManeger(MainActivity.this, false, entity).checkUpdate();
                }
            }
        });
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("懒人周末商家版");
        getBaseTitleBar().setRightIcon2Button(R.mipmap.shezhi, this);
        // The right title icon also uses this activity as its listener and reaches onClick as
        // btn_img_right_2.
        mViewDelegate.setOnClickListener(this, R.id.tips, R.id.myActive, R.id.message, R.id.order_about, R.id.orderManager, R.id.userConsult, R.id.iv_booking, R.id.settlement);

        faqNotifyCount();
    }

    /**
     * 获得FAQ咨询消息通知数
     */
    private void faqNotifyCount() {
        // If SESSION_ID cannot be read, the BaseException is caught and no request is sent, so the
        // badge keeps its layout visibility.
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().getFaqNotifyCount(sessionId, new JsonCallback(FaqNotifyCountBean.class) {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    FaqNotifyCountBean mBean = (FaqNotifyCountBean) o;
                    // The badge is only ever made visible here, when count is above 0. Opening the
                    // FAQ list from userConsult hides it again.
                    if (mBean != null && mBean.getStatus() == 200 && mBean.getResult() != null && mBean.getResult().getCount() > 0) {
                        mFaqTips.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected Class<MainDelegate> getDelegateClass() {
        return MainDelegate.class;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_img_right_2:
                //设置
                startAnimationActivity(new Intent(this, SettingActivity.class));
                break;
            //活动管理
            case R.id.myActive:
                intent = new Intent(mContext, MyActivitiesActivity.class);
                startAnimationActivity(intent);
                break;
            //订单管理
            case R.id.orderManager:
                intent = new Intent(mContext, OrderManageActivity.class);
                startAnimationActivity(intent);
                break;
            //订单核对
            case R.id.order_about:
                intent = new Intent(mContext, OrderCheckActivity.class);
                startAnimationActivity(intent);
                break;
            //消息管理
            case R.id.message:
                intent = new Intent(mContext, MessageActivity.class);
                intent.putExtra("tag", "1");
                intent.toURI();
                startAnimationActivity(intent);
                break;
            //用户咨询 懒人周末FAQ
            case R.id.userConsult:
                // The badge is hidden before navigating, so it stays hidden on return until
                // faqNotifyCount runs again.
                mFaqTips.setVisibility(View.GONE);
                intent = new Intent(mContext, ListActivity.class);
                intent.putExtra("action", ListActivity.ACTION_LEO_FAQ_LIST);
                startAnimationActivity(intent);
                break;
            case R.id.tips:
                mTips.setVisibility(View.GONE);
                // Persisting the flag makes initData's USER_TIPS read succeed next time, which
                // keeps the tip hidden.
                AppConfig.getAppConfig().set(AppUserKey.USER_TIPS, "true");
                break;
            case R.id.iv_booking:
                startAnimationActivity(new Intent(mContext, BizBookingActivity.class));
                break;
            case R.id.settlement:
                intent = new Intent(mContext, SettlementActivity.class);
                startAnimationActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms stores 5000. A press at 5600 ms is 600 ms later, under 1000,
        // so the app exits. A press at 6500 ms instead is 1500 ms later, so it shows the toast and
        // stores 6500 as the new reference.
        if (lastClickTime <= 0) {
            lastClickTime = System.currentTimeMillis();
            return;
        }
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 1000) {
            AppContext.getActivityManager().exitApp(this);
        } else {
            ToastUtil.showTextToast("再按一次退出程序啦!");
            lastClickTime = currentClickTime;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same one-second rule as onBackPressed and returns true in every
        // branch, so the key is consumed here; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastClickTime <= 0) {
                lastClickTime = System.currentTimeMillis();
                return true;
            }

            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime < 1000) {
                AppContext.getActivityManager().exitApp(this);
            } else {
                ToastUtil.showTextToast("再按一次退出程序啦!");
                lastClickTime = currentClickTime;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
