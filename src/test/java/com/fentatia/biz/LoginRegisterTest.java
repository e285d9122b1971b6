/*
 * Drives the login, registration and splash screens through their forms and checks what lands in
 * AppConfig, on the server and in the next started activity. Invalid input must be caught by the
 * form itself, with no dialog shown and no account created.
 */
package com.fentatia.biz;

import android.content.Intent;
import android.widget.EditText;

import com.fentatia.biz.activity.BizProtocolActivity;
import com.fentatia.biz.activity.LoginActivity;
import com.fentatia.biz.activity.MainActivity;
import com.fentatia.biz.activity.MessageActivity;
import com.fentatia.biz.activity.RegisterActivity;
import com.fentatia.biz.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginRegisterTest extends AppTestBase {

    /**
     * Parallel to FORM: FORM[i] is typed into REG[i], and registerFormStopsBadInput picks fields
     * by this index.
     */
    private static final int[] REG = {R.id.rEditText1, R.id.rEditText2, R.id.rEditText3, R.id.rEditText4,
            R.id.rEditText5, R.id.rEditText6, R.id.rEditText7, R.id.rEditText8};
    private static final String[] FORM = {"shop03", "secret9", "secret9", "shop03@example.com", "13600000003", "王五", "30003", "shop03_wx"};

    private static String cfg(String key) throws Exception {
        return AppConfig.getAppConfig().get(key);
    }

    private static LoginActivity login(String user, String pass) {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.email, user);
        type(a, R.id.password, pass);
        a.findViewById(R.id.email_sign_in_button).performClick();
        return a;
    }

    private static RegisterActivity register(String[] form) {
        RegisterActivity a = start(RegisterActivity.class, null);
        for (int i = 0; i < REG.length; i++) type(a, REG[i], form[i]);
        a.findViewById(R.id.btn_register).performClick();
        return a;
    }

    @Test
    public void loginStoresSessionAndOpensMain() throws Exception {
        LoginActivity a = login("seller01", "pass1234");
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(cfg("SESSION_ID").length() > 0);
        // USER_ID comes from the login reply; seller01 has id 1 on the server.
        assertEquals("1", cfg("USER_ID"));
        assertEquals("seller01", cfg("USER_NAME"));

        // A second attempt with a wrong password must show the server's toast and start nothing.
        LoginActivity b = login("seller01", "wrong99");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void loginFormStopsBadInput() throws Exception {
        // An empty user name and a four-character password are each stopped with a field error.
        LoginActivity a = login("", "pass1234");
        assertEquals(a.getString(R.string.error_field_required), ((EditText) a.findViewById(R.id.email)).getError());
        a = login("seller01", "pass");
        assertEquals(a.getString(R.string.error_invalid_password), ((EditText) a.findViewById(R.id.password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerSignsInAndOpensMessages() throws Exception {
        RegisterActivity a = register(FORM);
        Intent next = nextStarted(a);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // Registration opens messages with tag "0", while the main screen's entry uses "1".
        assertEquals("0", next.getStringExtra("tag"));
        assertEquals("13600000003", server.account("shop03").get("telephone").getAsString());
        assertEquals("shop03", cfg("USER_NAME"));
        assertEquals(server.account("shop03").get("id").getAsString(), cfg("USER_ID"));
        // The new account is also signed in, so its name, server-assigned id and e-mail are
        // stored.
        assertEquals("shop03@example.com", cfg("USER_EMAIL"));

        // Cloned so that the shared FORM array stays intact for later tests.
        String[] taken = FORM.clone();
        taken[0] = "seller01";
        register(taken);
        await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));

        a = start(RegisterActivity.class, null);
        a.findViewById(R.id.user_protocol).performClick();
        assertEquals(BizProtocolActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void registerFormStopsBadInput() throws Exception {
        // Each pair is a REG index and the value put there, changing one field per run, and msgs
        // holds the expected error at the same index. For example, {"2", "secret8"} changes only
        // the confirmation and gives the mismatch error, and a name of five characters is refused
        // where two pass.
        String[][] bad = {{"0", ""}, {"1", "abcd"}, {"2", "secret8"}, {"3", "shop03.example.com"},
                {"4", "1360000000"}, {"4", "23600000003"}, {"5", "王五赵六钱"}, {"5", ""}};
        String[] msgs = {"用户名不能为空", "密码长度需大于4位", "两次密码不一致！", "无效的电子邮箱地址！",
                "无效的手机号码！", "无效的手机号码！", "无效的名字！", "无效的名字！"};
        for (int i = 0; i < bad.length; i++) {
            String[] form = FORM.clone();
            int f = Integer.parseInt(bad[i][0]);
            form[f] = bad[i][1];
            // Changing the password also changes its confirmation, so only the length rule can
            // trip.
            if (f == 1) form[2] = bad[i][1];
            RegisterActivity a = register(form);
            assertEquals(msgs[i], String.valueOf(((EditText) a.findViewById(REG[f])).getError()));
        }
        assertNull(ShadowDialog.getLatestDialog());
        // No bad form reached the server, so shop03 was never created.
        assertNull(server.account("shop03"));
    }

    @Test
    public void splashWithoutServerStillReachesLogin() throws Exception {
        AppConfig.getAppConfig().set("USER_NAME", "seller01");
        AppConfig.getAppConfig().set("USER_PASSWORD", "pass1234");
        // With saved credentials but no server, the splash's sign-in fails and must still end on
        // the login screen.
        server.stop();
        Intent next = nextStarted(start(SplashActivity.class, null));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
