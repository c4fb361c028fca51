/*
 * Runs single requests through an OkHttpClient whose first interceptor is MyInterceptors and whose
 * second records the request as it arrives, so the tests see the headers MyInterceptors set and
 * the status the server returned. One test checks the Authorization header with and without a
 * stored token. The other checks that two 208 answers in a row start LoginActivity once and set
 * the visitor flag.
 */
package wksc.com.company.retrofit;

import android.content.Context;
import android.content.Intent;

import commonlib.config.IConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInterceptorsTest extends AppTestCase {

    /**
     * Grows by one per send, so index 0 is a test's first request and 1 its second.
     */
    private final List<Request> sent = new ArrayList<>();
    private final IConfig cfg = CustomApplication.getApplication().getPreferenceConfig();

    /** Sends one request through the interceptor, keeping the request as it leaves the app. */
    private int send(String path) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MyInterceptors(app))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        return client.newCall(new Request.Builder().url(server.getBaseUrl() + path).build()).execute().code();
    }

    @Test
    public void aStoredTokenGoesAsBearerElseTheLoginClientCredentials() throws Exception {
        send("things/tourist/get");
        // With no stored token, the header is a fixed Basic value and requestType is login; with a
        // token, requestType is absent.
        assertEquals("Basic YnJvd3Nlcjo=", sent.get(0).header("Authorization"));
        assertEquals("login", sent.get(0).header("requestType"));
        cfg.setString("token", "t-1");
        send("things/tourist/get");
        assertEquals("bearer t-1", sent.get(1).header("Authorization"));
        assertNull(sent.get(1).header("requestType"));
    }

    @Test
    public void onlyTheFirst208OpensLoginAndItMarksTheVisitor() throws Exception {
        // Reset so the first 208 may open login; the flag then keeps the second 208 from doing so
        // again.
        CustomApplication.isToLoginActivity = false;
        // The stored token comes from the first login; the second login on the next line leaves it
        // stale, so both sends get 208.
        cfg.setString("token", new JSONObject(loginOverHttp("qiye", "ent123456")).getString("access_token"));
        loginOverHttp("qiye", "ent123456");
        assertEquals(208, send("platform/mobile/user"));
        assertEquals(208, send("platform/mobile/user"));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // A null here shows the second 208 started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(app.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("visitor", false));
    }
}
