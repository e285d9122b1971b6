/*
 * Lets the user edit their contact details. initData fills five fields from values stored in
 * AppConfig. The commit button runs attemptUpdateInfo, which validates the email, mobile number
 * and contact name, then sends all five values together with the stored session and user id. Only
 * a reply with status 200 writes the new values back to AppConfig, so the next visit shows them.
 * The commit button stays unclickable while a request is pending, and the title bar's back button
 * closes the screen through onClick(View).
 */
package com.fentatia.biz.activity;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.delegate.UserInfoDelegate;
import com.fentatia.biz.utils.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 基本信息编辑
 */

public class UserInfoActivity extends BaseBackActivity<UserInfoDelegate>  {

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.contacts)
    EditText mContacts;
    @BindView(R.id.qq)
    EditText mQq;
    @BindView(R.id.wechat)
    EditText mWechat;
    @BindView(R.id.commit_info)
    Button mCommitInfo;

    // Values at the time of the update attempt.
    private String mEmailStr;
    private String mPhoneStr;
    private String mContactsStr;
    private String mQqStr;
    private String mWechatStr;

    @Override
    protected void initData() {
        // Each field is read in its own try block, so a BaseException for one key leaves only that
        // field unfilled. If get returned null, the "" + concatenation would show the text "null".
        try {
            String email = AppConfig.getAppConfig().get(AppUserKey.USER_EMAIL);
            mEmail.setText("" + email);
        } catch (BaseException e) {
            e.printStackTrace();
        }
        try {
            String phone = AppConfig.getAppConfig().get(AppUserKey.USER_PHONE);
            mPhone.setText("" + phone);
        } catch (BaseException e) {
            e.printStackTrace();
        }
        try {
            String contacts = AppConfig.getAppConfig().get(AppUserKey.USER_CONTACTS);
            mContacts.setText("" + contacts);
        } catch (BaseException e) {
            e.printStackTrace();
        }
        try {
            String qq = AppConfig.getAppConfig().get(AppUserKey.USER_QQ);
            mQq.setText("" + qq);
        } catch (BaseException e) {
            e.printStackTrace();
        }
        try {
            String wechat = AppConfig.getAppConfig().get(AppUserKey.USER_WECHAT);
            mWechat.setText("" + wechat);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }


    /**
     * ButterKnife binds this to the commit button. It is separate from onClick(View), which serves
     * the title bar.
     */
    @OnClick(R.id.commit_info)
    public void onClick() {
        attemptUpdateInfo();
    }

    private void attemptUpdateInfo() {

        boolean cancel = false;
        View focusView = null;

        // Store values at the time of the update attempt.
        mEmailStr = mEmail.getText().toString().trim();
        mPhoneStr = mPhone.getText().toString().trim();
        mContactsStr = mContacts.getText().toString().trim();
        mQqStr = mQq.getText().toString().trim();
        mWechatStr = mWechat.getText().toString().trim();

        // Check for a valid email address.
        if (!StringUtils.isEmail(mEmailStr)) {
            mEmail.setError("无效的电子邮箱地址！");
            focusView = mEmail;
            cancel = true;
        }

        // Check for a valid mobile number.
        if (!StringUtils.isMobile(mPhoneStr)) {
            mPhone.setError("无效的手机号码！");
            focusView = mPhone;
            cancel = true;
        }

        // Check for a valid contact name.
        if (TextUtils.isEmpty(mContactsStr) || mContactsStr.length() < 1 || mContactsStr.length() > 4) {
            mContacts.setError("无效的名字！");
            focusView = mContacts;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt the update and focus the
            // last checked form field with an error.
            focusView.requestFocus();
        } else {
            try {
                // Disabling the button first blocks a second submit while a request is pending.
                // The catch enables it again if the session or user id cannot be read.
                mCommitInfo.setClickable(false);
                String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
                String userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
                userUpdateInfo(sessionId, userId, mEmailStr, mPhoneStr, mContactsStr, mQqStr, mWechatStr);
            } catch (BaseException e) {
                e.printStackTrace();
                ToastUtil.showTextToast(getResources().getString(R.string.common_logic_error));
                mCommitInfo.setClickable(true);
            }
        }
    }

    private void userUpdateInfo(String sessionId, String userId, final String email, final String phone, final String contacts, final String qq, final String wechat) {
        // The parameters are final so the callback can store exactly the values that were sent.
        DialogCallback callback = new DialogCallback(UserInfoActivity.this, BaseEntity.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                BaseEntity entity = (BaseEntity) o;
                // Only status 200 updates the cached values. Otherwise the server's message is
                // shown and AppConfig keeps the old values.
                if (200 == entity.getStatus()) {
                    ToastUtil.showTextToast("保存成功");
                    AppConfig.getAppConfig().set(AppUserKey.USER_EMAIL, email);
                    AppConfig.getAppConfig().set(AppUserKey.USER_PHONE, phone);
                    AppConfig.getAppConfig().set(AppUserKey.USER_CONTACTS, contacts);
                    AppConfig.getAppConfig().set(AppUserKey.USER_QQ, qq);
                    AppConfig.getAppConfig().set(AppUserKey.USER_WECHAT, wechat);
                } else {
                    ToastUtil.showTextToast(entity.getMsg());
                }
            }


            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                // Makes the commit button clickable again that attemptUpdateInfo disabled before
                // sending.
                mCommitInfo.setClickable(true);
            }
        };
        AppContext.getApi().userUpdateInfo(sessionId, userId, email, phone, contacts, qq, wechat, callback);

    }


    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        // Passing this as the listener routes the back button to onClick(View).
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("基本信息");
    }

    @Override
    protected Class<UserInfoDelegate> getDelegateClass() {
        return UserInfoDelegate.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
        // Every view routed to this method finishes the activity after the superclass handling.
        finishAnimationActivity();
    }
}
