/*
 * Checks where SplashActivity goes on start: stored credentials sign in again, after which a shop
 * that has details goes to MainActivity and one without them goes to MessageActivity in
 * first-entry mode. Without credentials it goes to LoginActivity.
 */
package com.fentatia.biz;

import android.content.Intent;

import com.fentatia.biz.activity.LoginActivity;
import com.fentatia.biz.activity.MainActivity;
import com.fentatia.biz.activity.MessageActivity;
import com.fentatia.biz.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SplashLoginTest extends AppTestBase {

    @Test
    public void splashSignsInAgainWithStoredCredentials() throws Exception {
        AppConfig.getAppConfig().set("USER_NAME", "seller01");
        AppConfig.getAppConfig().set("USER_PASSWORD", "pass1234");
        Intent next = nextStarted(start(SplashActivity.class, null));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        AppConfig.getAppConfig().set("USER_NAME", "newshop");
        AppConfig.getAppConfig().set("USER_PASSWORD", "pass5678");
        next = nextStarted(start(SplashActivity.class, null));
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // Tag "0" opens MessageActivity in first-entry mode, as ShopDetailsTest uses it for
        // newshop.
        assertEquals("0", next.getStringExtra("tag"));
    }

    @Test
    public void splashWithoutStoredCredentialsOpensLogin() throws Exception {
        Intent next = nextStarted(start(SplashActivity.class, null));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
