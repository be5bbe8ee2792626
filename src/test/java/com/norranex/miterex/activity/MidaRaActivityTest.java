/*
 * Tests the face verification screen against AppServer. Before each test it logs in, sets a FaceID
 * key, registers a known card and leaves the scanned portrait and card info in the session. It
 * also registers a camera app so capture intents resolve. Photos are supplied by answering the
 * capture intent with a JPEG written to the file the screen names, and liveness frames through
 * CameraFrame. Results can take seconds, so await polls the main looper. Each recorded check gets
 * a larger businessIDPros, which awaitRecord watches. The radio buttons switch between comparing
 * with the scanned portrait and with the card photo the authority holds.
 */
package com.norranex.miterex.activity;

import static com.norranex.miterex.activity.SessionSteps.click;
import static com.norranex.miterex.activity.SessionSteps.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import app.face.FaceAuthManager;
import app.face.net.ApiClient;
import app.face.net.FaceIdManager;
import app.midara.PicVerifyCallback;
import app.session.UserSession;
import com.google.gson.Gson;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.VerifyResultBean;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import server.AppServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

/** The verification screen's photo and liveness checks, score, record and controls. */
@RunWith(RobolectricTestRunner.class)
public class MidaRaActivityTest {
    /**
     * Used for both the registered card and the session's card info, so the server and the screen
     * name the same card.
     */
    static final String NUMBER = "110101199001011234";
    /** Card photos and liveness frames are 150x200; camera photos 1500x2000, whose long side needs no scaling. */
    static final byte[] PERSON = face(false, 1), STRANGER = face(true, 1), PHOTO = face(false, 10), STRANGER_PHOTO = face(true, 10);
    private MidaRaActivity screen;

    /** A grey picture: the person's gradient runs across, the stranger's down. */
    static byte[] face(boolean stranger, int scale) {
        int w = 150 * scale, h = 200 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) img.setRGB(x, y, (stranger ? y * 255 / h : x * 255 / w) * 0x010101);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    @BeforeClass
    public static void startServer() {
        SessionSteps.startServer();
    }

    @Before
    public void setUp() throws Exception {
        SessionSteps.freshInstall();
        AppServer.addAccount("clerk01", "pass1234", "王小明", "13800000001");
        // photoErrorsToastTheirMessage later changes this secret to make verification fail.
        AppServer.setFaceIdKey("YOUR_API_KEY", "YOUR_API_SECRET");
        // PERSON is the first of the card's two images, the side the card screen would have
        // scanned as portrait.
        AppServer.registerCard(PERSON, STRANGER, "张三", "男", "1990.01.01", "汉", NUMBER, "北京市", "北京市公安局", "2030.01.01");
        SessionSteps.login("clerk01", "pass1234");
        // as in a new process: no FaceID queue of the previous test's app, no FileProvider roots naming its storage
        FaceIdManager.instance = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // what the card screen leaves: the scanned portrait side and the recognised card
        com.megvii.demo.utils.Configuration.portraitImage = PERSON;
        // The session card holds just the name and NUMBER; livenessErrorsToastTheirMessage later
        // changes the number.
        IdCardInfoBean card = new IdCardInfoBean();
        card.setName("张三");
        card.setIdCard(NUMBER);
        UserSession.idCardInfo = card;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        // A camera activity is registered for ACTION_IMAGE_CAPTURE in the default category, so the
        // screen's capture intent finds an app to resolve to.
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        // Built last, once session, permissions and camera are in place.
        screen = Robolectric.buildActivity(MidaRaActivity.class).setup().get();
    }

    /** Plays the camera app: writes the JPEG (null: writes nothing) to the file its uri names and answers OK. */
    private void takePhoto(byte[] jpeg) throws IOException {
        click(screen, R.id.auth_take_photo_btn);
        ShadowActivity.IntentForResult shot;
        // Other activities may be started for result before the capture, so entries are taken
        // until the capture intent appears.
        do shot = shadowOf(screen).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction()));
        // receiveResult below finds this request by its intent and delivers the result under code
        // 3000.
        assertEquals(3000, shot.requestCode);
        Uri uri = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // content://<package>.fileprovider/images/<name>
        // The uri's path is resolved under external storage and the picture is written there; with
        // null no file exists when the screen looks for it.
        if (jpeg != null) Files.write(new File(Environment.getExternalStorageDirectory(), uri.getPath()).toPath(), jpeg);
        // The result carries no data intent, so the screen must read the picture from the file it
        // named.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** Camera-sized pictures are decoded and encoded on the way: waits up to 30 s, running the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each round, so one already true returns at once; the
        // final assert re-checks in case the deadline fell just as it came true.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for a record newer than the screen's current one. */
    private void awaitRecord() throws InterruptedException {
        // 0 when nothing is recorded yet; waiting for a larger id skips the record already shown,
        // e.g. with 41 current it waits for 42 or more.
        long last = screen.verifyResult == null ? 0 : screen.verifyResult.getBusinessIDPros();
        await(() -> screen.verifyResult != null && screen.verifyResult.getBusinessIDPros() > last);
        assertEquals("识别信息上传成功", lastToast());
    }

    private float percent() {
        // Advances the main-looper clock a second first, so work the screen schedules within that
        // second for the progress view has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen.mAuthPercentMpc.getPercent();
    }

    @Test
    public void photoOfThePersonPassesAndIsRecordedAStrangerFailsAgainstTheCard() throws Exception {
        takePhoto(PHOTO); // mode 4: against the scanned portrait
        awaitRecord();
        assertEquals("检测通过", screen.mAuthResultTagTv.getText().toString());
        // Confidence runs from 0 to 100 while the progress view holds a fraction, so 90 matches
        // 0.9.
        assertTrue(screen.verifyResult.getVerification().getRef1().getConfidence().floatValue() > 90);
        assertTrue(percent() > 0.9F);
        click(screen, R.id.bio_auth_next_btn);
        assertEquals(OtherAuthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Going on records the check in UserSession as FACEVERIFY with result 1 for a pass.
        assertEquals("FACEVERIFY", UserSession.bioVerifyInfo.getType());
        assertEquals(1L, UserSession.bioVerifyInfo.getResult());

        click(screen, R.id.checkByAuthority);
        takePhoto(STRANGER_PHOTO); // mode 3: against the card photo the authority holds
        awaitRecord();
        assertEquals("检测未通过", screen.mAuthResultTagTv.getText().toString());
        assertTrue(screen.verifyResult.getVerification().getIdcard().getConfidence().floatValue() < 70);
        assertTrue(percent() < 0.7F);
        // A failed authority comparison is recorded as PORTRAIT with result 0.
        assertEquals("PORTRAIT", screen.verifyInfo.getType());
        assertEquals(0L, screen.verifyInfo.getResult());
    }

    @Test
    public void aStrangerAgainstTheReferenceIsRetriedOnEachServerRowThenFailsUnrecorded() throws Exception {
        takePhoto(STRANGER_PHOTO);
        // A stranger against the reference is tried again; when attemptCount reaches 3 the
        // dialog's adapter holds three rows.
        await(() -> screen.attemptCount == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.faceVerifyDialog.adapter.items.size());
        assertEquals(2, screen.faceVerifyDialog.adapter.items.get(1).getStatus());
        assertEquals(3, screen.faceVerifyDialog.adapter.items.get(2).getStatus());
        assertEquals("检测未通过", screen.mAuthResultTagTv.getText().toString());
        // -1 as the record id means nothing was uploaded for the failed run.
        assertEquals(-1, screen.verifyResult.getBusinessIDPros());
        // Two more seconds of looper time and the dialog has dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!screen.faceVerifyDialog.isShowing());
    }

    @Test
    public void livenessAgainstTheReferenceThenAgainstTheCard() throws Exception {
        com.megvii.meglive_sdk.manager.CameraFrame.set(PERSON); // mode 2
        click(screen, R.id.auth_bio_btn);
        awaitRecord();
        assertEquals("检测通过", screen.mAuthResultTagTv.getText().toString());
        assertTrue(screen.verifyResult.getVerification().getRef1().getConfidence().floatValue() > 90);
        assertEquals(150, screen.bitmap.getWidth()); // the SDK's best frame, sent back by verify

        click(screen, R.id.checkByAuthority);
        com.megvii.meglive_sdk.manager.CameraFrame.set(STRANGER); // mode 1
        click(screen, R.id.auth_bio_btn);
        awaitRecord();
        assertEquals("检测未通过", screen.mAuthResultTagTv.getText().toString());
        assertTrue(screen.verifyResult.getVerification().getIdcard().getConfidence().floatValue() < 70);
        // Liveness failures against the authority are recorded as PORTRAIT, as with photos.
        assertEquals("PORTRAIT", screen.verifyInfo.getType());
    }

    @Test
    public void radiosClearRetryRecordsNextAndBack() throws Exception {
        // checkByAuthority shows the picture-compare pane and hides the card-compare one;
        // checkByCompare reverses that.
        click(screen, R.id.checkByAuthority);
        assertEquals(View.VISIBLE, screen.mAuthPictureCompare.getVisibility());
        assertEquals(View.GONE, screen.mAuthIdCardCompare.getVisibility());
        click(screen, R.id.checkByCompare);
        assertEquals(View.GONE, screen.mAuthPictureCompare.getVisibility());
        assertEquals(View.VISIBLE, screen.mAuthIdCardCompare.getVisibility());
        // With no result yet, next refuses and retry asks for a photo first.
        click(screen, R.id.bio_auth_next_btn);
        assertEquals("识别信息不完整，请进行识别操作", lastToast());
        click(screen, R.id.bio_auth_retry_btn);
        assertEquals("请拍照获取照片", lastToast());
        click(screen, R.id.btn_right);
        assertEquals(AuthRecordListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        takePhoto(PHOTO);
        awaitRecord();
        long first = screen.verifyResult.getBusinessIDPros();
        click(screen, R.id.bio_auth_retry_btn); // uploads the record again
        await(() -> screen.verifyResult.getBusinessIDPros() != first);
        assertEquals("识别信息上传成功", lastToast());
        AppServer.stop(); // the record's upload fails: 重新检测 shows until 清空
        click(screen, R.id.bio_auth_retry_btn);
        await(() -> screen.mMidaRaRetryBtn.getVisibility() == View.VISIBLE);
        AppServer.start();

        // Uploads go through the shared ApiClient, whose base URL is pointed at a local socket
        // that accepts connections but never answers.
        ApiClient client = FaceAuthManager.getInstance().client;
        String base = client.baseUrl;
        // Port 0 picks a free port and a backlog of 1 holds the one connection; closing the socket
        // at the end of the block breaks the waiting upload.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            client.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/App";
            click(screen, R.id.bio_auth_retry_btn); // the record's upload waits for an answer
            click(screen, R.id.bio_auth_clear_btn);
        } // and fails after 清空: 重新检测 asks for a new photo
        await(() -> screen.mMidaRaRetryBtn.getVisibility() == View.VISIBLE);
        // Restored so later calls in this test reach the server again.
        client.baseUrl = base;
        click(screen, R.id.bio_auth_retry_btn);
        assertEquals("请拍照获取照片", lastToast());

        click(screen, R.id.bio_auth_clear_btn);
        assertNull(screen.verifyResult);
        assertEquals(View.INVISIBLE, screen.mMidaRaRetryBtn.getVisibility());
        assertEquals(View.INVISIBLE, screen.mAuthResultTagStateContainer.getVisibility());
        assertEquals("相似度\n0%", screen.mAuthPercentTv.getText().toString());
        // Starts queued by earlier clicks are dropped, so the null check below concerns only the
        // next click.
        shadowOf(screen).clearNextStartedActivities();
        click(screen, R.id.bio_auth_next_btn);
        assertEquals("识别信息不完整，请进行识别操作", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(screen, R.id.bio_auth_back_btn);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoErrorsToastTheirMessage() throws Exception {
        // With no picture written, the screen toasts that the portrait image is lost.
        takePhoto(null);
        await(() -> "实体人像图片丢失，请重新拍照".equals(lastToast()));

        // A new secret for the same key makes verification fail with 无效签名, and no record is
        // uploaded.
        AppServer.setFaceIdKey("YOUR_API_KEY", "another-secret");
        click(screen, R.id.checkByAuthority);
        takePhoto(PHOTO);
        await(() -> "无效签名".equals(lastToast()));
        // Both no result at all and a result with id -1 count as nothing recorded.
        assertEquals(-1, screen.verifyResult == null ? -1 : screen.verifyResult.getBusinessIDPros());

        screen.imageBytes = PHOTO; // a code outside the rules fails with its message, nothing uploaded
        // The callback is called directly with a parsed reply carrying result_code 4200, which it
        // turns into the toast text checked below.
        new PicVerifyCallback(screen).onResult(new Gson().fromJson(
                "{\"result_code\":4200,\"result_message\":\"FAIL_LIVING_FACE_ATTACK\"}", VerifyResultBean.class));
        assertEquals("未经过活体判断，可能是假脸攻击", lastToast());
    }

    @Test
    public void livenessErrorsToastTheirMessage() throws Exception {
        // With no frame the liveness run finds no face and ends in the toast below.
        com.megvii.meglive_sdk.manager.CameraFrame.set(null);
        click(screen, R.id.auth_bio_btn);
        await(() -> "未能识别人脸，请重新识别或使用拍摄功能".equals(lastToast()));

        com.megvii.meglive_sdk.manager.CameraFrame.set(PERSON);
        UserSession.idCardInfo.setIdCard("110101199001019999"); // a number the authority does not know
        // A new screen is built after the number changes; the authority comparison for an unknown
        // number ends in the number-error toast.
        screen = Robolectric.buildActivity(MidaRaActivity.class).setup().get();
        click(screen, R.id.checkByAuthority);
        click(screen, R.id.auth_bio_btn);
        await(() -> "身份证号有误,请核对后重新检测".equals(lastToast()));
    }
}
