/*
 * Feeds JSON bodies straight to the two response converters, each built on a live LoginActivity so
 * it has a screen to toast on and to finish. It checks what each returns, which toasts appear and
 * what activity starts. A refused code returns null after toasting the server's message, while a
 * body with no code or no JSON returns null silently.
 */
package wksc.com.company.retrofit;

import android.app.Activity;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Converter;

import wksc.com.company.AppTestCase;
import wksc.com.company.CustomApplication;
import wksc.com.company.activity.login.LoginActivity;
import wksc.com.company.base.model.BaseCodeIntModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The code envelope: N2 (the token and no-token clients) reads codes 0 and 1, N1 only 1; any other
 * code shows the server's message and gives no body; 20003 also sends the user to login.
 */
public class ResponseBodyConvertersTest extends AppTestCase {

    /**
     * One Gson serves both converters and supplies their BaseCodeIntModel adapter.
     */
    private final Gson gson = new Gson();

    private static BaseCodeIntModel convert(Converter<ResponseBody, BaseCodeIntModel> converter, String json)
            throws Exception {
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void n2ReadsCodes0And1AndRefusesTheRest() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MyGsonResponseBodyConverter<BaseCodeIntModel> n2 =
                new MyGsonResponseBodyConverter<>(screen, gson, gson.getAdapter(BaseCodeIntModel.class));
        assertEquals("ok", convert(n2, "{\"code\":0,\"message\":\"ok\"}").message);
        // The code may come as the string "1" and still reach the model as the int 1.
        assertEquals(1, convert(n2, "{\"code\":\"1\",\"message\":\"no\"}").code);
        assertNull(convert(n2, "{\"code\":7,\"message\":\"无权限\"}"));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        // A body with no code and one that is not JSON both give null without a toast, so of three
        // refusals only the code 7 one toasted.
        assertNull(convert(n2, "{\"message\":\"no code\"}"));
        assertNull(convert(n2, "<html>"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void n1ReadsOnlyCode1AndOnly20003OpensLoginOnce() throws Exception {
        // Reset so this test's first 20003 may open login.
        CustomApplication.isToLoginActivity = false;
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        GsonResponseBodyConverter<BaseCodeIntModel> n1 =
                new GsonResponseBodyConverter<>(screen, gson, gson.getAdapter(BaseCodeIntModel.class));
        assertEquals(1, convert(n1, "{\"code\":1,\"message\":\"ok\"}").code);
        assertNull(convert(n1, "{\"code\":0,\"message\":\"零\"}"));
        assertEquals("零", ShadowToast.getTextOfLatestToast());
        // N1 refuses code 0 with a toast but starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(convert(n1, "{\"code\":20003,\"message\":\"请重新登录\"}"));
        // The same 20003 is sent twice so the test can check that login starts only once.
        assertNull(convert(n1, "{\"code\":20003,\"message\":\"请重新登录\"}"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // The screen the converter was built on is finished by the 20003.
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
