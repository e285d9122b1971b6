/*
 * Handles account sign-up and then signs the new user in. When the register button is pressed, the
 * eight fields are copied into string fields and attemptRigister checks them locally. Only if
 * every check passes is userRigister called. If the server answers with status 200, userLogin runs
 * straight away with the same name and password. loginSuecss then saves the session and profile to
 * AppConfig, links the push account, and opens either MainActivity or MessageActivity depending on
 * biz_status. qq and wechat are sent as typed and are never checked.
 */
package com.fentatia.biz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.Login;
import com.fentatia.biz.delegate.RegisterDelegate;
import com.fentatia.biz.utils.StringUtils;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseBackActivity<RegisterDelegate> {
    @BindView(R.id.rEditText1)
    EditText et_username;
    @BindView(R.id.rEditText2)
    EditText et_password;
    @BindView(R.id.rEditText3)
    EditText et_passwordConfirm;
    @BindView(R.id.rEditText4)
    EditText et_email;
    @BindView(R.id.rEditText5)
    EditText et_telephone;
    @BindView(R.id.rEditText6)
    EditText et_contacts;
    @BindView(R.id.rEditText7)
    EditText et_qq;
    @BindView(R.id.rEditText8)
    EditText et_wechat;
    @BindView(R.id.btn_register)
    Button btn_register;



    @BindView(R.id.user_protocol)
    TextView user_protocol;



    /**
     * Snapshots of the input fields, taken on each register click; the callbacks read username and
     * passwordConfirm from here, not from their parameters.
     */
    private String username;
    private String password;
    private String passwordConfirm;
    private String email;
    private String telephone;
    private String contacts;
    private String qq;
    private String wechat;

    @Override
    protected void initData() {

        user_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent= new Intent(RegisterActivity.this, BizProtocolActivity.class);
                startAnimationActivity(intent);

            }
        });

        // The fields are read fresh on every click, so edits made after a failed check are picked
        // up on the next attempt.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username = et_username.getText().toString();
                password = et_password.getText().toString();
                passwordConfirm = et_passwordConfirm.getText().toString();
                email = et_email.getText().toString();
                telephone = et_telephone.getText().toString();
                contacts = et_contacts.getText().toString();
                qq = et_qq.getText().toString();
                wechat = et_wechat.getText().toString();

                attemptRigister();
            }
        });
    }

    /**
     * Every check runs, even after one has failed, so every bad field gets its error text at once.
     * Each failure overwrites focusView, so focus goes to the last failing field in this order.
     * For example, an empty username together with a bad email leaves the focus on the email
     * field.
     */
    private void attemptRigister() {
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(username)) {
            et_username.setError("用户名不能为空");
            focusView = et_username;
            cancel = true;
        }

        // isPasswordValid needs more than four characters, so "abcd" fails and "abcde" passes.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            et_password.setError(getString(R.string.error_invalid_password));
            focusView = et_password;
            cancel = true;
        }
        // password comes from getText().toString(), so it is never null here; an empty password
        // that matches an empty confirmation passes this check but has already failed the one
        // above.
        if (!password.equals(passwordConfirm)) {
            et_passwordConfirm.setError("两次密码不一致！");
            focusView = et_passwordConfirm;
            cancel = true;
        }
        if (!StringUtils.isEmail(email)) {
            et_email.setError("无效的电子邮箱地址！");
            focusView = et_email;
            cancel = true;
        }
        if (!StringUtils.isMobile(telephone)) {
            et_telephone.setError("无效的手机号码！");
            focusView = et_telephone;
            cancel = true;
        }
        // Accepts a contact name of 1 to 4 characters: "张三" passes, while an empty field or a
        // five-character name is rejected.
        if (TextUtils.isEmpty(contacts)
                || contacts.length() < 1 || contacts.length() > 4) {
            et_contacts.setError("无效的名字！");
            focusView = et_contacts;
            cancel = true;
        }
        // focusView is always set when cancel is true, because every branch that sets cancel also
        // sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            userRigister(username, password, email, telephone, contacts, qq, wechat);
        }
    }


    /**
     * On status 200 the user is signed in at once. On any other status the toast shows the
     * result's identifier. A null entity shows the generic network error.
     */
    private void userRigister(String name, String passwd, String email, String telephone, String contacts, String qq, String wechat) {

        DialogCallback callback = new DialogCallback(this, Login.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                Login entity = (Login) o;
                if (entity != null && 200 == entity.getStatus()) {
                    // Uses passwordConfirm as the password; validation has already made it equal
                    // to password.
                    userLogin(username, passwordConfirm);
                } else if (entity != null) {
                    ToastUtil.showTextToast("" + entity.getResult().getIdentifier());
                } else {
                    ToastUtil.showTextToast(AppContext.resources().getString(R.string.common_net_error));
                }
            }
        };

        AppContext.getApi().userRigister(name, passwd, email, telephone, contacts, qq, wechat, callback);
    }

    /**
     * Same three-way handling as registration, but a failure shows the result's description rather
     * than its identifier.
     */
    private void userLogin(String name, String passwd) {

        DialogCallback callback = new DialogCallback(this, Login.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                Login entity = (Login) o;
                if (entity != null && 200 == entity.getStatus()) {
                    loginSuecss(entity);
                } else if (entity != null) {
                    ToastUtil.showTextToast("" + entity.getResult().getDescription());
                } else {
                    ToastUtil.showTextToast(AppContext.resources().getString(R.string.common_net_error));
                }
            }
        };

        AppContext.getApi().userLogin(name, passwd, callback);
    }

    /**
     * Stores the session id, user id, name and the typed password, then binds the user id to the
     * push client so pushes can reach this account.
     */
    private void loginSuecss(Login entity) {
        AppConfig.getAppConfig().set(AppUserKey.SESSION_ID, entity.getResult().getSession_id());//存储session
        AppConfig.getAppConfig().set(AppUserKey.USER_ID, "" + entity.getResult().getId());
        AppConfig.getAppConfig().set(AppUserKey.USER_NAME, entity.getResult().getUsername());
        AppConfig.getAppConfig().set(AppUserKey.USER_PASSWORD, passwordConfirm);
        MiPushClient.setUserAccount(mContext, "" + entity.getResult().getId(), null);

        // The optional profile fields are saved only when the server returns a non-empty value, so
        // an empty value never overwrites an earlier stored one.
        String userEmail = entity.getResult().getEmail();
        if (userEmail != null && userEmail.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_EMAIL, userEmail);
        }
        String userPhone = entity.getResult().getTelephone();
        if (userPhone != null && userPhone.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_PHONE, userPhone);
        }

        String userContacts = entity.getResult().getContacts();
        if (userContacts != null && userContacts.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_CONTACTS, userContacts);
        }

        String userQQ = entity.getResult().getQq();
        if (userQQ != null && userQQ.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_QQ, userQQ);
        }
        String userWechat = entity.getResult().getWechat();
        if (userWechat != null && userWechat.length() > 0) {
            AppConfig.getAppConfig().set(AppUserKey.USER_WECHAT, userWechat);
        }

        AppConfig.setUserInfo(entity);//存储用户基本信息
        // biz_status 10 goes straight to MainActivity; any other value opens MessageActivity with
        // tag "0".
        if (entity.getResult().getBiz_status() == 10) {//申请商家成功
            startAnimationActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("tag", "0");
            startAnimationActivity(intent);
        }
        // Finishing here removes the register screen from the back stack, so Back from the next
        // screen does not return to the form.
        finish();
    }

    /**
     * Uses a strict greater-than, so five characters is the minimum length accepted.
     */
    private boolean isPasswordValid(String rePassword) {
        return rePassword.length() > 4;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("注册");
        getBaseTitleBar().setLeftBackButton("", this);
    }


    @Override
    protected Class<RegisterDelegate> getDelegateClass() {
        return RegisterDelegate.class;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar back button is routed here, and the empty switch means every click
        // simply closes the screen.
        super.onClick(v);
        switch (v.getId()) {

        }
        finishAnimationActivity();
    }
}
