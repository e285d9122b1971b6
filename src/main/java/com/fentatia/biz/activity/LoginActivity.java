/*
 * Drives the sign-in screen. initData prefills the account and password fields from AppConfig.
 * Either the sign-in button or the keyboard action then calls attemptLogin, which checks the input
 * locally before userLogin sends the request. A response with status 200 goes to loginSuecss,
 * which writes the session and profile values into AppConfig, registers the user id with
 * MiPushClient and opens the next screen; any other response shows a toast. The sign-in button is
 * made unclickable while a request is in flight, so taps on it cannot start a second request until
 * the callback's onAfter runs.
 */
package com.fentatia.biz.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.Login;
import com.fentatia.biz.delegate.LoginADelegate;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginADelegate> {

    @BindView(R.id.email)
    AutoCompleteTextView mEmailView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.email_sign_in_button)
    Button mEmailSignInButton;

    @Override
    protected void initData() {
        // The keyboard action on the password field submits like the button. The login action id
        // or IME_NULL calls attemptLogin and consumes the event; other actions return false and
        // fall through to default handling.
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // Each lookup has its own try, so a BaseException for the user name still lets the
        // password be prefilled. A failed lookup leaves that field with its layout text.
        try {
            mEmailView.setText(AppConfig.getAppConfig().get(AppUserKey.USER_NAME));
        } catch (BaseException e) {
            e.printStackTrace();
        }
        try {
            mPasswordView.setText(AppConfig.getAppConfig().get(AppUserKey.USER_PASSWORD));
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    private void attemptLogin() {

        // Reset errors.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;
        // 验证密码是否有效
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }
        // 验证账号是否有效
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        }
        // cancel is only set together with focusView, so requestFocus never runs on a null view.
        if (cancel) {
            focusView.requestFocus();
        } else {
            userLogin(email, password);
        }
    }

    /**
     * 登录请求
     *
     * @param mUserName 用户名
     * @param mPsd      密码
     */
    private void userLogin(String mUserName, String mPsd) {
        // Disabling the button stops a repeated tap from sending a second login while the dialog
        // callback is pending; onAfter below makes it clickable again.
        mEmailSignInButton.setClickable(false);
        DialogCallback mDialogCallback = new DialogCallback(this, Login.class) {

            @Override
            public void onSuccess(Object o, okhttp3.Call call, Response response) {

                Login mLogin = (Login) o;
                // Only status 200 counts as success. Any other status toasts the server's
                // description from getResult(), and a null body toasts the generic network error
                // string.
                if (mLogin != null && mLogin.getStatus() == 200) {
                    loginSuecss(mLogin);
                } else {
                    if (mLogin != null) {
                        ToastUtil.showTextToast("" + mLogin.getResult().getDescription());
                    } else {
                        ToastUtil.showTextToast(AppContext.resources().getString(R.string.common_net_error));
                    }
                }
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                // Restores the button once the request finishes, so the user can retry after a
                // failure.
                mEmailSignInButton.setClickable(true);
            }
        };
        AppContext.getApi().userLogin(mUserName, mPsd, mDialogCallback);
    }

    /**
     * 登录成功跳转
     */
    private void loginSuecss(Login mLogin) {
        // These keys are what later screens read, for example MainActivity reads SESSION_ID. The
        // saved password is the trimmed field text, while the request used the untrimmed text, and
        // initData prefills from these saved values on the next launch.
        AppConfig.getAppConfig().set(AppUserKey.SESSION_ID, mLogin.getResult().getSession_id());
        AppConfig.getAppConfig().set(AppUserKey.USER_ID, mLogin.getResult().getId() + "");
        AppConfig.getAppConfig().set(AppUserKey.USER_NAME, mLogin.getResult().getUsername());
        AppConfig.getAppConfig().set(AppUserKey.USER_PASSWORD, mPasswordView.getText().toString().trim());
        AppConfig.getAppConfig().set(AppUserKey.Biz_basic_id, mLogin.getResult().getBiz_basic_id() + "");
        // Binds the push account to the user id as a string, e.g. id 57 becomes "57".
        MiPushClient.setUserAccount(mContext, mLogin.getResult().getId() + "", null);
        String email = mLogin.getResult().getEmail();
        // Optional contact fields are written only when non-empty, so a null or empty value in
        // this response leaves any earlier stored value in place.
        if (email != null && email.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_EMAIL, email);
        }
        String phone = mLogin.getResult().getTelephone();
        if (phone != null && phone.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_PHONE, phone);
        }

        String contact = mLogin.getResult().getContacts();
        if (contact != null && contact.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_CONTACTS, contact);
        }
        String qq = mLogin.getResult().getQq();
        if (qq != null && qq.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_QQ, qq);
        }

        String wechat = mLogin.getResult().getWechat();
        if (wechat != null && wechat.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_WECHAT, wechat);
        }

        AppConfig.setUserInfo(mLogin);


        // biz_status 10 opens MainActivity; every other status opens MessageActivity with tag "0",
        // where MainActivity's message tile passes "1".
        if (mLogin.getResult().getBiz_status() == 10) {
            Intent intent = new Intent(this, MainActivity.class);
            startAnimationActivity(intent);
        } else {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("tag", "0");
            startAnimationActivity(intent);
        }

        // Finishing removes the login screen, so back from the next screen does not return here.
        finish();
    }


    /**
     * 检查密码长度是否大于4
     *
     * @param password 密码
     * @return true or false
     */
    private boolean isPasswordValid(String password) {
        // Requires at least five characters: "abcd" (length 4) fails and "abcde" passes.
        // attemptLogin tests for emptiness before calling this.
        return password.length() > 4;
    }

    @Override
    protected void bindEventListener() {

    }

    @Override
    protected Class<LoginADelegate> getDelegateClass() {
        return LoginADelegate.class;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }


    /**
     * Only the sign-in and register buttons are bound here, so the default branch runs only if
     * onClick is reached with some other view id.
     */
    @OnClick({R.id.email_sign_in_button, R.id.register})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.register:
                //注册账号
                startAnimationActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.email_sign_in_button:
                //登录
                attemptLogin();
                break;
            default:
                finishAnimationActivity();
                break;
        }
    }
}
