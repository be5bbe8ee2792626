/*
 * Runs the face-auth networking against the local AppServer under Robolectric. Each test calls
 * through the shared FaceAuthManager and its ApiClient, then pumps the main looper until a Probe
 * has recorded the callback results. The tests cover login, image upload and download-back,
 * logout, expired tokens that raise a sticky Challenge or clear the session and open login,
 * unreachable or non-JSON servers, and a second call replacing an unfinished one on the same
 * callback. Tests that repoint client.baseUrl restore it in finally, because the client is shared.
 */
package app.face.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import app.face.AuthCallback;
import app.face.FaceAuthManager;
import app.faceid.net.ImageParser;
import app.faceid.net.UserParser;
import app.session.UserSession;

import com.norranex.miterex.activity.LoginActivity;
import com.norranex.miterex.activity.NotificationActivity;
import com.norranex.miterex.factory.bean.FaceVerifyBean;
import com.norranex.miterex.factory.bean.ImageBean;
import com.norranex.miterex.factory.bean.User;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import model.Challenge;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /** Records what an AuthCallback receives. */
    static class Probe<T> extends AuthCallback<T> {
        /**
         * Results are kept in arrival order; errors are flattened to "code|subCode|msg" so tests
         * can compare them as one string.
         */
        final List<Object> got = new ArrayList<>();
        @Override public void onSuccess(T result) { got.add(result); }
        @Override public void onError(int code, String subCode, String msg) { got.add(code + "|" + subCode + "|" + msg); }
    }

    FaceAuthManager manager;
    ApiClient client;

    /**
     * A single server serves the whole class; only its data is reset per test.
     */
    @BeforeClass
    public static void servers() { AppServer.start(); }

    @Before
    public void setUp() {
        // A fresh state with one known account, so each test logs in the same way.
        AppServer.reset();
        AppServer.addAccount("clerk", "pw1", "张三", "13800000000");
        // The manager is a singleton, so the token and sticky events are cleared to keep an
        // earlier test's login or Challenge from leaking in.
        manager = FaceAuthManager.getInstance();
        client = manager.client;
        UserSession.clearUserToken();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s, then asserts the
     * exact count; the failure message shows what arrived.
     */
    static void await(List<?> got, int count) throws InterruptedException {
        for (int i = 0; i < 500 && got.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(got.toString(), count, got.size());
    }

    /**
     * A 40×40 grey JPEG whose pixels depend on seed: with seed 3, pixel (2, 1) is (6 + 7) % 256 =
     * 13, so its RGB is 0x0D0D0D.
     */
    static byte[] jpeg(int seed) throws Exception {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++) image.setRGB(x, y, (x * seed + y * 7) % 256 * 0x010101);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    Probe<User> login(String password) throws InterruptedException {
        Probe<User> probe = new Probe<>();
        client.postForm(client.baseUrl + "/Account/Login",
                client.toParams("account", "clerk", "password", password, "type", "ANDROID"), manager.wrapCallback(probe, new UserParser()));
        await(probe.got, 1);
        return probe;
    }

    @Test
    public void loginUploadThenLogoutMakesTheTokenStale() throws Exception {
        // Confirms the client targets the test server before any call.
        assertEquals(AppServer.appUrl(), client.baseUrl);
        User user = (User) login("pw1").got.get(0);
        assertEquals("张三", user.getUser().getUserName());
        assertEquals("13800000000", user.getUser().getTelphone());
        // The saved token authenticates the upload that follows.
        UserSession.setUserToken(user.getAccessToken());

        byte[] photo = jpeg(3);
        Probe<ImageBean> upload = new Probe<>();
        manager.uploadImage("sign", photo, upload);
        await(upload.got, 1);
        String url = ((ImageBean) upload.got.get(0)).getUrl();
        assertTrue(url, url.endsWith("/sign.jpg"));
        try (InputStream in = new URL(url).openStream()) {
            // The bytes fetched from the returned url equal those sent, so the upload stored the
            // image unchanged.
            assertArrayEquals(photo, in.readAllBytes());
        }

        // logout as the drawer sends it: a string request queued directly
        Probe<Object> logout = new Probe<>();
        ApiClient.ResponseCallback task = manager.wrapCallback(logout, null);
        AuthStringRequest request = new AuthStringRequest(client.baseUrl + "/Account/logout",
                new StringResponseAdapter(client, task), new ErrorResponseHandler(client, task));
        task.request = request;
        client.queue.add(request);
        await(logout.got, 1);
        assertNull(logout.got.get(0));

        // the old token now gets a 401: the upload posts the sticky Challenge and reports nothing
        Probe<ImageBean> again = new Probe<>();
        manager.uploadImage("sign", photo, again);
        // await cannot be used because the callback gets nothing, so the test polls up to 200 × 20
        // ms for the sticky event instead.
        for (int i = 0; i < 200 && EventBus.getDefault().getStickyEvent(Challenge.class) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(401, EventBus.getDefault().getStickyEvent(Challenge.class).code);
        assertTrue(again.got.isEmpty());
    }

    @Test
    public void staleTokenOnAJsonCallClearsTheSessionAndOpensLogin() throws Exception {
        UserSession.setUserToken(((User) login("pw1").got.get(0)).getAccessToken());
        // A live activity is set up so the login screen launch can be read through its shadow.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Tokens expire after login, so the next authenticated call is rejected.
        AppServer.expireTokens();

        Probe<FaceVerifyBean> verify = new Probe<>();
        manager.verifyFace(0, AppServer.storeFile("a.jpg", jpeg(3)), AppServer.storeFile("b.jpg", jpeg(3)), verify);
        // Polls until the session token has been emptied.
        for (int i = 0; i < 200 && !UserSession.getUserToken().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("", UserSession.getUserToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(verify.got.isEmpty());
    }

    @Test
    public void wrongPasswordAndNoConnectionReachOnError() throws Exception {
        // A rejected login arrives as code 400 with an empty sub-code and the server's message.
        assertEquals("400||用户名或密码错误", login("bad").got.get(0));

        String base = client.baseUrl;
        // Nothing listens on port 1, so the connection fails and login reports code 2.
        client.baseUrl = "http://127.0.0.1:1/App";
        try {
            assertEquals("2||当前网络不稳定,请检查网络设置", login("pw1").got.get(0));
            // An upload task without a callback: get() waits for the background work and idle()
            // runs the main-thread finish, and the test passes if neither throws.
            ApiClient.UploadTask unwatched = client.new UploadTask(null); // no callback: fails quietly
            unwatched.execute(Collections.singletonMap("x", jpeg(1)));
            unwatched.get();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            client.baseUrl = base;
        }
    }

    @Test
    public void notJsonFromTheServerIsAnError() throws Exception {
        // Port 0 lets the system pick a free port, read back below.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", ex -> {
            byte[] body = "<html>busy</html>".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        garbage.start();
        String base = client.baseUrl;
        client.baseUrl = "http://127.0.0.1:" + garbage.getAddress().getPort() + "/App";
        try {
            // The same non-JSON reply is mapped differently per path: the form login reports code
            // 2 and the upload reports code 1.
            assertEquals("2||网络错误", login("pw1").got.get(0));
            Probe<ImageBean> upload = new Probe<>();
            manager.uploadImage("x", jpeg(2), upload);
            await(upload.got, 1);
            assertEquals("1||数据解析错误", upload.got.get(0));
        } finally {
            client.baseUrl = base;
            garbage.stop(0);
        }
    }

    @Test
    public void aNewCallOnTheSameCallbackDropsTheUnfinishedOne() throws Exception {
        Probe<User> probe = new Probe<>();
        // "bad" is sent first and "pw1" second, both on one probe; only the later call may report.
        for (String password : new String[]{"bad", "pw1"}) {
            client.postForm(client.baseUrl + "/Account/Login",
                    client.toParams("account", "clerk", "password", password), manager.wrapCallback(probe, new UserParser()));
        }
        await(probe.got, 1);
        // Waits again and idles so that a late result from the dropped first call would show up in
        // the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, probe.got.size());
        assertTrue(probe.got.get(0) instanceof User);
    }
}
