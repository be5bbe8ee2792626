/*
 * Tests the phone entry on the other-auth screen and the signature screen that follows it, against
 * AppServer. Each test starts from a fresh install and logs in. It then fills UserSession with the
 * card and verification results the earlier screens leave, including a business id that it gets by
 * posting the verification info to /Cost/Record. The tests open the signature screen from the
 * intent that other-auth starts, and draw on it with dispatched touch events. They check the
 * toasts, the records the server received, the sticky Token event and the next started activity.
 */
package com.norranex.miterex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.byox.drawview.views.DrawView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.BioVerifyInfo;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.norranex.miterex.factory.bean.UploadVerifyBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.session.UserSession;
import model.Token;
import server.AppServer;

/** The phone on the other-auth screen, the signature and the record it uploads. */
@RunWith(RobolectricTestRunner.class)
public class SignatureConfirmActivityTest {
    /**
     * The number typed on other-auth; the uploaded record's litigantPhone must equal it.
     */
    static final String PHONE = "13912345678";

    @BeforeClass
    public static void server() {
        SessionSteps.startServer();
    }

    /** Logged in, with what the card and verification screens leave in the session before opening other auth. */
    @Before
    public void afterVerification() throws Exception {
        // The order matters: freshInstall wipes the server and the statics, the account must exist
        // before login, and costRecord sends the token that login stores.
        SessionSteps.freshInstall();
        AppServer.addAccount("clerk", "pw-1", "王敏", "13800001111");
        SessionSteps.login("clerk", "pw-1");
        IdCardInfoBean card = new IdCardInfoBean();
        card.setName("李雷");
        card.setIdCard("110101199001011234");
        card.setSex("男");
        card.setPortraitFaceOcrId("0");
        card.setNationalEmblemOcrId("0");
        UserSession.idCardInfo = card;
        BioVerifyInfo info = new BioVerifyInfo();
        // The first upload test expects the record's verifyState to be 1.
        info.setResult(1L);
        info.setType("PORTRAIT");
        UploadVerifyBean score = new UploadVerifyBean();
        score.setScore("91.5");
        info.setResultData(score);
        UserSession.bioVerifyInfo = info;
        // The business id that the save refers to. The refusal test replaces it with an id for
        // which no record exists.
        UserSession.timestamp = costRecord(info);
        // Cleared so that the first test proves the add icon is what sets it.
        UserSession.telephone = null;
    }

    @Test
    public void phoneTypedIsKeptAndSignatureOpens() {
        OtherAuthActivity other = Robolectric.buildActivity(OtherAuthActivity.class).setup().get();
        assertEquals("其他认证", other.mTvTitle.getText().toString());
        other.mOtherAuthPhoneInput.setText(PHONE);
        // This one click stores the phone and starts the signature screen, as the next two asserts
        // check.
        SessionSteps.click(other, R.id.other_auth_phone_add_iv);
        assertEquals(PHONE, UserSession.telephone);
        assertEquals(SignatureConfirmActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoStrokesUploadTheRecordAndReturnToACleanCardScreen() throws Exception {
        SignatureConfirmActivity sign = signatureFromOtherAuth();
        // One stroke is enough to show the clean button, but the save is still refused.
        stroke(sign.mSignatureConfirmDrawView, 40);
        assertEquals(View.VISIBLE, sign.mSignatureConfirmCleanBtn.getVisibility());
        SessionSteps.click(sign, R.id.signature_confirm_save_btn);
        assertEquals("请正确签名", SessionSteps.lastToast());

        // With a second stroke the save goes through and uploads.
        stroke(sign.mSignatureConfirmDrawView, 120);
        SessionSteps.click(sign, R.id.signature_confirm_save_btn);
        // peek leaves the started intent in place, so the getNextStartedActivity below still
        // returns it. The intent appears only after the upload reply is delivered on the main
        // looper.
        SessionSteps.await(() -> shadowOf(sign).peekNextStartedActivity() != null);
        assertEquals("记录上传成功", SessionSteps.lastToast());
        // records() holds the raw JSON bodies the server received, and only one is expected here.
        JsonObject record = JsonParser.parseString(AppServer.records().get(0)).getAsJsonObject();
        assertEquals(PHONE, record.get("litigantPhone").getAsString());
        assertEquals("李雷", record.getAsJsonObject("resultData").get("name").getAsString());
        assertEquals(1, record.get("verifyState").getAsInt());
        // The signature link has to point under the server's /File/ path.
        assertTrue(record.get("autographUrl").getAsString().startsWith(AppServer.appUrl() + "/File/"));
        // freshInstall drops the default bus, so this sticky Token must have been posted during
        // this test.
        assertEquals(10000, EventBus.getDefault().getStickyEvent(Token.class).code);
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(IDCardOCRActivity.class.getName(), next.getComponent().getClassName());
        // The card screen receives this extra on the way back.
        assertEquals("clear_auth", next.getStringExtra("clear_auth_tag"));
    }

    @Test
    public void cleanForgetsTheStrokesAndTheTitleButtonOpensTheNotice() throws Exception {
        SignatureConfirmActivity sign = signatureFromOtherAuth();
        stroke(sign.mSignatureConfirmDrawView, 40);
        stroke(sign.mSignatureConfirmDrawView, 120);
        // Clean resets the pad's stroke count to 0 and shows the tip again, so the next save is
        // refused just as it was after one stroke.
        SessionSteps.click(sign, R.id.signature_confirm_clean_btn);
        assertEquals(0, sign.mSignatureConfirmDrawView.getDrawTimes());
        assertEquals(View.VISIBLE, sign.mSignatureConfirmTip.getVisibility());
        SessionSteps.click(sign, R.id.signature_confirm_save_btn);
        assertEquals("请正确签名", SessionSteps.lastToast());
        // The title bar's right button opens the notice.
        SessionSteps.click(sign, R.id.btn_right);
        assertEquals(NotificationActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // No refused or cleared save may reach the server.
        assertTrue(AppServer.records().isEmpty());
    }

    @Test
    public void aRecordTheServerRefusesOrLostVerifyDataToast() throws Exception {
        // The server answers this upload with an error, and the screen shows the server's message
        // in its toast.
        UserSession.timestamp = 987654L; // no /Cost/Record made this business id
        SignatureConfirmActivity sign = signatureFromOtherAuth();
        stroke(sign.mSignatureConfirmDrawView, 40);
        stroke(sign.mSignatureConfirmDrawView, 120);
        SessionSteps.click(sign, R.id.signature_confirm_save_btn);
        // Waits on the toast, because a failed upload starts no activity.
        SessionSteps.await(() -> "记录上传失败：核验记录不存在".equals(SessionSteps.lastToast()));

        // With the verification data gone, the save ends with its own toast. The asserts then
        // check that the loading dialog is closed, that nothing was recorded and that no activity
        // was started.
        UserSession.bioVerifyInfo = null;
        SessionSteps.click(sign, R.id.signature_confirm_save_btn);
        SessionSteps.await(() -> "数据丢失，请重新开始认证识别".equals(SessionSteps.lastToast()));
        assertFalse(sign.loadingDialog.isShowing());
        assertTrue(AppServer.records().isEmpty());
        assertNull(shadowOf(sign).getNextStartedActivity());
    }

    /**
     * Goes through the enter-signature button and builds the next screen with the very intent it
     * started, so that screen gets its extras.
     */
    SignatureConfirmActivity signatureFromOtherAuth() {
        OtherAuthActivity other = Robolectric.buildActivity(OtherAuthActivity.class).setup().get();
        other.mOtherAuthPhoneInput.setText(PHONE);
        SessionSteps.click(other, R.id.other_auth_enter_signature_btn);
        Intent next = shadowOf(other).getNextStartedActivity();
        SignatureConfirmActivity sign = Robolectric.buildActivity(SignatureConfirmActivity.class, next).setup().get();
        assertNotNull(sign.mSignatureConfirmDrawView);
        return sign;
    }

    /** One finger stroke across the pad at height y. */
    static void stroke(DrawView pad, float y) {
        // All three events share the down time t and are stamped 0, 20 and 40 ms after it.
        long t = SystemClock.uptimeMillis();
        // The stroke runs x 20 to 90 to 160 and dips 30 px, so y = 40 gives the points (20,40),
        // (90,70) and (160,40).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 90, y + 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160, y, 0));
    }

    /** What the verification screen posts to /Cost/Record; answers the business id. */
    static long costRecord(BioVerifyInfo info) throws Exception {
        // The request carries the token from login, so this must run after SessionSteps.login.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppServer.appUrl() + "/Cost/Record").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + UserSession.getUserToken());
        connection.getOutputStream().write(new Gson().toJson(info).getBytes(StandardCharsets.UTF_8));
        JsonObject out = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Reads data.BusinessID from the reply as a long.
        return out.getAsJsonObject("data").get("BusinessID").getAsLong();
    }
}
