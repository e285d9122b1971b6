/*
 * Decides at launch where the user goes. It reads the stored user name and password from AppConfig
 * and logs in again through AppContext.getApi(). A reply with status 200 goes to cacheUserInfo,
 * which stores the session and profile fields and opens the main or message screen. A non-200
 * reply opens the login screen at once, a failed request opens it after 1.5 s, and a BaseException
 * while reading the credentials opens it after 2.5 s.
 */
package com.fentatia.biz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.Login;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 闪屏页面
 */

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Both credentials are read before any request is sent. If either get throws, no login
            // is attempted and the catch schedules the login screen instead.
            userLogin(AppConfig.getAppConfig().get(AppUserKey.USER_NAME),
                    AppConfig.getAppConfig().get(AppUserKey.USER_PASSWORD));
        } catch (BaseException e) {
            e.printStackTrace();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAction();
                }
            }, 2500);
        }
    }

    /**
     * Shared by every fallback path; it opens LoginActivity with a slide-in-from-right transition.
     */
    private void startAction() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }

    private void userLogin(final String username, final String password) {
        DialogCallback callback = new DialogCallback(SplashActivity.this, Login.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                Login login = (Login) o;
                // A null result or any status other than 200 counts as a failed automatic login.
                if (login != null && 200 == login.getStatus()) {
                    cacheUserInfo(login);
                } else {
                    startAction();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error the superclass handles the failure first, then the login screen opens
                // after 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAction();
                    }
                }, 1500);
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        };
        AppContext.getApi().userLogin(username, password, callback);
    }

    private void cacheUserInfo(Login login) {
        AppConfig.setUserInfo(login);
        // The numeric ids are turned into strings by appending "", and all three values are
        // written before the next activity starts.
        AppConfig.getAppConfig().set(AppUserKey.SESSION_ID, login.getResult().getSession_id());
        AppConfig.getAppConfig().set(AppUserKey.USER_ID, login.getResult().getId() + "");
        AppConfig.getAppConfig().set(AppUserKey.Biz_basic_id, login.getResult().getBiz_basic_id() + "");
        // Registers this device for push messages once the login has succeeded.
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        String email = login.getResult().getEmail();
        // Each optional contact field is stored only when it is non-null and non-empty, so an
        // empty value in the reply leaves any earlier stored value in place.
        if (email != null && email.length() > 0)
            AppConfig.getAppConfig().set(AppUserKey.USER_EMAIL, email);

        String phone = login.getResult().getTelephone();
        if (phone != null && phone.length() > 0)
            AppConfig.getAppConfig().set(AppUserKey.USER_PHONE, phone);

        String contacts = login.getResult().getContacts();
        if (contacts != null && contacts.length() > 0)
            AppConfig.getAppConfig().set(AppUserKey.USER_CONTACTS, contacts);

        String qq = login.getResult().getQq();
        if (qq != null && qq.length() > 0)
            AppConfig.getAppConfig().set(AppUserKey.USER_QQ, qq);

        String wechat = login.getResult().getWechat();
        if (wechat != null && wechat.length() > 0)
            AppConfig.getAppConfig().set(AppUserKey.USER_WECHAT, wechat);

        // A business status of 10 leads to MainActivity; any other value opens MessageActivity
        // with the extra "tag" set to "0".
        if (login.getResult().getBiz_status() == 10) {

            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(SplashActivity.this, MessageActivity.class);
            intent.putExtra("tag","0");
            startActivity(intent);
        }
        overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
        // Finishing here removes the splash screen from the back stack.
        finish();
    }
}
