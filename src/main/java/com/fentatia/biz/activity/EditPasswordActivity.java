/*
 * Lets a logged-in merchant change the password. The modify button, wired by the view binding,
 * runs attemptModifyPasswd. That method checks the three fields, reads the session ID and user
 * name from AppConfig, and calls the change-password API. The button is disabled while the request
 * runs and enabled again in onAfter, or at once when a stored value is missing.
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
import com.fentatia.biz.delegate.EditPasswordDelegate;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;

import okhttp3.Call;
import okhttp3.Response;

public class EditPasswordActivity extends BaseBackActivity<EditPasswordDelegate> {


    @BindView(R.id.old_passwd)
    EditText mOldPasswd;
    @BindView(R.id.new_passwd)
    EditText mNewPasswd;
    @BindView(R.id.new_passwd2)
    EditText mNewPasswd2;
    @BindView(R.id.modify_passwd)
    Button mModifyPasswd;

    /**
     * Trimmed copies of the fields, taken at the last attempt.
     */
    private String mOldPasswdStr;
    private String mNewPasswdStr;
    private String mNewPasswdStr2;

    @Override
    protected void initData() {

    }

    /**
     * All checks run before the decision, so several fields can show errors at once, and focus
     * goes to the last field that failed.
     */
    private void attemptModifyPasswd() {
        View focusView = null;
        boolean cancel = false;

        mOldPasswdStr = mOldPasswd.getText().toString().trim();
        mNewPasswdStr = mNewPasswd.getText().toString().trim();
        mNewPasswdStr2 = mNewPasswd2.getText().toString().trim();

        if (TextUtils.isEmpty(mOldPasswdStr)) {
            mOldPasswd.setError("请输入旧密码");
            focusView = mOldPasswd;
            cancel = true;
        }

        // isPasswordValid needs more than 4 characters, so "abcd" fails and "abcde" passes.
        if (TextUtils.isEmpty(mNewPasswdStr) || !isPasswordValid(mNewPasswdStr)) {
            mNewPasswd.setError(getString(R.string.error_invalid_password));
            focusView = mNewPasswd;
            cancel = true;
        }

        // Runs after the length check, so a mismatch replaces the length error on the new-password
        // field. Both values are trimmed first, so " abc12" and "abc12" count as equal.
        if (!mNewPasswdStr.equals(mNewPasswdStr2)) {
            mNewPasswd.setError("两次密码不一致！");
            focusView = mNewPasswd;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            try {
                // Disabled before the request so that repeated taps cannot start a second one.
                mModifyPasswd.setClickable(false);

                // Either lookup throws when its key was never stored. That goes to the catch
                // below, which shows an error toast and enables the button again.
                String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
                String username = AppConfig.getAppConfig().get(AppUserKey.USER_NAME);
                userModifyPasswd(sessionId, mOldPasswdStr, mNewPasswdStr, username);
            } catch (BaseException e) {
                e.printStackTrace();
                ToastUtil.showTextToast(getResources().getString(R.string.common_logic_error));
                mModifyPasswd.setClickable(true);
            }
        }
    }

    private void userModifyPasswd(String sessionId , String oldPasswdStr,
                                  String newPasswdStr, String username){
        DialogCallback callback = new DialogCallback(EditPasswordActivity.this, BaseEntity.class) {

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                BaseEntity baseEntity = (BaseEntity) o;
                // Only status 200 shows the success toast, and other statuses show nothing here.
                if(200 == baseEntity.getStatus()){
                    ToastUtil.showTextToast("修改密码成功");
                }
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                // Enables the button again once the request completes.
                super.onAfter(o, e);
                mModifyPasswd.setClickable(true);

            }
        };

        AppContext.getApi().userModifyPasswd(sessionId, oldPasswdStr, newPasswdStr, username, callback);
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @OnClick(R.id.modify_passwd)
    public void onClick() {
       attemptModifyPasswd();
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("修改密码");
        getBaseTitleBar().setLeftBackButton("", this);
    }

    @Override
    protected Class<EditPasswordDelegate> getDelegateClass() {
        return EditPasswordDelegate.class;
    }

    /**
     * Only the title-bar back button reaches this method. The modify button goes to the
     * no-argument onClick instead.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                finishAnimationActivity();
                break;
        }
    }

}
