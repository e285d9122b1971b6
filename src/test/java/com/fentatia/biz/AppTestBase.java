/*
 * Base for Robolectric tests that drive real activities against a MerchantServer. Setup starts the
 * server, publishes its base URL as a system property and clears AppConfig's statics; teardown
 * stops the server. Helpers sign in by writing AppConfig directly, pump the main looper while
 * waiting on the network, and fill, read and search views.
 */
package com.fentatia.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatia.biz.server.MerchantServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wman.sheep.okhttputils.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh backend stand-in on a free loopback port, the app pointed at it, and no
 * stored sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        server = MerchantServer.start(0);
        // Set on every test because each server has its own base URL.
        System.setProperty("okhttputils.server", server.baseUrl());
        // AppConfig keeps its first context in a static; each test has an application of its own
        setStatic(AppConfig.class, "appConfig", null);
        setStatic(AppConfig.class, "USER_INFO", null);
        // a click that ended the last test leaves ButterKnife's shared debounce off until the looper runs
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, so a renamed field throws
     * NoSuchFieldException and fails setup. The receiver is null because the field is static.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Stores what a sign-in stores, as LoginActivity does, for screens reached after signing in. */
    protected void signedIn(String username, String password) throws Exception {
        // Posts the form body without URL encoding, so values must not contain & or =. Opening the
        // input stream sends the request, and a reply without result.session_id or result.id
        // throws here.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/account/common/login").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("username=" + username + "&passwd=" + password).getBytes("UTF-8"));
        JsonObject result = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("result");
        AppConfig config = AppConfig.getAppConfig();
        config.set("SESSION_ID", result.get("session_id").getAsString());
        config.set("USER_ID", result.get("id").getAsString());
        config.set("USER_NAME", username);
        config.set("USER_PASSWORD", password);
    }

    /** Runs the main looper and its clock, while the network answers, until the condition holds (10 s at most). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Each round advances the paused main looper by 10 ms so posted and delayed tasks run,
        // then sleeps 10 ms of real time so OkHttp's threads can answer. The 1000 rounds make the
        // limit, and fail throws AssertionError.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** Waits until no request is running and its answer has reached the screen. */
    protected static void settle() throws Exception {
        await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The last call may have just posted its callback to the main thread, and this idle runs
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of the given type in the tree, depth first. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // Returns the view itself when it matches, and null when nothing in the tree does.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible; a null
        // intent is allowed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, waiting for it. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        // A one-slot array is used because the lambda cannot assign a local.
        // getNextStartedActivity removes what it returns, so each call yields the next started
        // intent.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
