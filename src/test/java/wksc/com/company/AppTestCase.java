package wksc.com.company;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.telephony.TelephonyManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ApiServer;
import wksc.com.company.activity.SearchArea.SearchAreaActivity;
import wksc.com.company.activity.login.LoginActivity;
import wksc.com.company.activity.main.MainActivity;
import wksc.com.company.bean.Draler;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stub API server on 127.0.0.1, with the base-URL setting pointing at
 * it and READ_PHONE_STATE granted as a user would in settings.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        CustomApplication.getApplication().getPreferenceConfig().setString("base_url", server.getBaseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A device has an id; Robolectric's telephony has none until one is set.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    @After
    public void stopServer() {
        // Butter Knife re-enables @OnClick clicks only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive from OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the app to start an activity of the given class, then starts it as Android would. */
    protected <T extends Activity> T next(final Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            while (i != null && !i.getComponent().getClassName().equals(type.getName())) {
                i = shadowOf(app).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Logs in through the login screen as a user would, and returns the main screen it opens. */
    protected MainActivity loginAs(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        return next(MainActivity.class);
    }

    /** Logs in, opens the search screen from the map's search box and waits for its site list. */
    protected SearchAreaActivity openSearch(String account, String password) throws Exception {
        loginAs(account, password).findViewById(R.id.et_content).performClick();
        return withSites(next(SearchAreaActivity.class));
    }

    /** Waits until the search screen holds the sites that its searches pass on. */
    protected static SearchAreaActivity withSites(SearchAreaActivity search) throws Exception {
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(search, "allSites")).isEmpty());
        return search;
    }

    /** Opens the main screen's drawer as the avatar tap does, and taps one of its entries. */
    protected static void drawer(MainActivity main, int entry) {
        EventBus.getDefault().post(new Draler());
        main.findViewById(entry).performClick();
    }

    /** Sends a request straight to the stub server, as another device would; returns the body. */
    protected String http(String path, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path)
                .header("Authorization", "Basic YnJvd3Nlcjo=");
        if (body != null) {
            request.post(body);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Logs a user in straight over HTTP, as another device would; returns the server's answer. */
    protected String loginOverHttp(String account, String password) throws IOException {
        return http("auth/oauth/token", new FormBody.Builder().add("username", account).add("password", password)
                .add("grant_type", "password").build());
    }
}
