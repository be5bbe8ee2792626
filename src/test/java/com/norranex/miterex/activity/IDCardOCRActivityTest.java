/*
 * Drives the ID-card screen through whole user flows under Robolectric. Before each test a new
 * account is added to AppServer and logged in through LoginActivity, and the screen is built from
 * the intent that login starts. A card scan is played by storing two PNGs in the scanner's
 * Configuration and posting a sticky IDCardScanEvent. The tests then poll the main looper with
 * waitFor until a field or toast changes, and they work the pickers with synthetic drags. Every
 * controller is tracked so tearDown can destroy it and clear sticky events before the next test.
 */
package com.norranex.miterex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.contrarywind.view.WheelView;
import com.norranex.miterex.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.session.UserSession;
import model.Challenge;
import model.Token;
import prefs.PrefsManager;
import server.AppServer;

/** The ID-card screen, reached by logging in against the app-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IDCardOCRActivityTest {
    /**
     * Counts logins across the class, so each test adds an unused account name (clerk1, clerk2 and
     * so on) to the one server that servers() starts for the whole class.
     */
    static int accounts;
    /**
     * Every controller built through track, kept so tearDown can destroy whatever a test left
     * alive.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<IDCardOCRActivity> controller;
    IDCardOCRActivity activity;

    @BeforeClass
    public static void servers() {
        AppServer.start();
    }

    @Before
    public void logIn() {
        // Pre-increment makes the first name clerk1, and the password is derived from the name so
        // the fields below can repeat it.
        String account = "clerk" + (++accounts);
        AppServer.addAccount(account, "pw-" + account, "王敏", "13800001111");
        LoginActivity login = track(Robolectric.buildActivity(LoginActivity.class)).setup().get();
        login.mLoginAgreeProtocol.setChecked(true);
        login.mLoginUserAccount.setText(account);
        login.mLoginUserPassword.setText("pw-" + account);
        login.findViewById(R.id.login_btn).performClick();
        // The login reply may need more than one looper pass, so this polls until the login screen
        // has queued its next activity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The ID-card screen is built from the very intent login started, so it gets whatever
        // extras login attached.
        controller = track(Robolectric.buildActivity(IDCardOCRActivity.class, shadowOf(login).getNextStartedActivity())).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        idle(); // runs ButterKnife's re-enable of clicks, which a looper reset would drop
        // Only controllers not yet destroyed go through pause, stop and destroy, so no activity is
        // taken down twice.
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // Sticky events outlive delivery and would reach the next test's screen when it registers,
        // so they are dropped here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> c) {
        // Returns its argument so building, tracking and setup chain in one expression.
        controllers.add(c);
        return c;
    }

    @Test
    public void cardTapAsksForCameraThenChecksLicence() {
        // With CAMERA already granted no request is made; the tap goes on and ends in the 授权失败
        // toast, with no dialog left showing and no screen opened.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.mIdCardProsIv.performClick();
        waitFor(() -> "授权失败".equals(toast()));
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        activity.mIdCardConsIv.performClick();
        idle();
        // With CAMERA denied the tap requests it instead; Robolectric shows no system dialog, so
        // the request is read from the shadow and answered by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> "没有获取到摄像头权限".equals(toast()));
    }

    @Test
    public void scannedPairFillsTheFormAndUnknownCardFails() {
        // The red pair is registered with the server and then scanned; fields fill only when
        // recognition answers, hence the wait on the name.
        scan(card(Color.RED, "20150101-20350101"));
        waitFor(() -> "李雷".equals(text(activity.mMiteRexIdCardName)));
        assertEquals("男", text(activity.mMiteRexIdCardGender));
        assertEquals("1990年3月2日", text(activity.mMiteRexIdCardBirth));
        assertEquals("汉", text(activity.mMiteRexIdCardNation));
        assertEquals("110101199003021234", text(activity.mMiteRexIdCardNumber));
        assertEquals("北京市东城区", text(activity.mMiteRexIdCardAddress));
        assertEquals("东城分局", text(activity.mMiteRexIdCardIssuedBy));
        // The validity 20150101-20350101 is split at the hyphen into its start and end dates.
        assertEquals("20150101", activity.initialDateText);
        assertEquals("20350101", activity.expiresDateText);
        // Both views now hold the decoded 8x8 scans, shown by their 8-pixel width.
        assertEquals(8, ((BitmapDrawable) activity.mIdCardProsIv.getDrawable()).getBitmap().getWidth());
        assertEquals(8, ((BitmapDrawable) activity.mIdCardConsIv.getDrawable()).getBitmap().getWidth());

        // Green and yellow were never registered, so recognition fails with a toast starting
        // 身份证识别失败： and the loading dialog is hidden.
        scan(new byte[][]{png(Color.GREEN), png(Color.YELLOW)});
        waitFor(() -> toast() != null && toast().startsWith("身份证识别失败："));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void pickersSetGenderDatesAndLongTerm() {
        activity.mMiteRexIdCardGender.performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The gender picker is added to the decor view rather than shown as a Dialog, so it is the
        // last child there.
        View picker = decor.getChildAt(decor.getChildCount() - 1);
        WheelView genderWheel = find(picker, WheelView.class).get(0);
        // A negative drag of one row height moves the selection one row on, here to 女.
        drag(genderWheel, -genderWheel.itemHeight);
        clickText(picker, "确定");
        assertEquals("女", activity.sexText);
        assertEquals("女", text(activity.mMiteRexIdCardGender));
        // Confirming removes the picker from the decor, leaving it without a parent.
        assertNull(picker.getParent());

        activity.mMiteRexIdCardBirth.setText("1990年3月2日");
        activity.mMiteRexIdCardBirth.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The preset text makes the dialog open on 2 March 1990; the second wheel in layout order
        // is the month, so one row up gives 1990-4-2. The gender wheel's row height serves as one
        // row here.
        drag(visibleWheels(dialog).get(1), -genderWheel.itemHeight);
        dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals("1990-4-2", activity.birthdayText);
        assertEquals("1990年4月2日", text(activity.mMiteRexIdCardBirth));
        assertFalse(dialog.isShowing());

        activity.mMiteRexIdCardInitialDate.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The initial date is still empty, so the dialog opens on today; one row down on the year
        // wheel gives today minus a year, e.g. a run on 20240615 expects 20230615.
        drag(visibleWheels(dialog).get(0), genderWheel.itemHeight);
        dialog.findViewById(R.id.tv_finish).performClick();
        idle();
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(lastYear.getTime()), activity.initialDateText);

        activity.mMiteRexIdCardExpiresDate.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // tv_forever marks the card as long-term: the stored end date becomes empty and the field
        // shows 长期.
        dialog.findViewById(R.id.tv_forever).performClick();
        assertEquals("", activity.expiresDateText);
        assertEquals("长期", text(activity.mMiteRexIdCardExpiresDate));
    }

    @Test
    public void nextReportsFirstEmptyFieldThenOpensVerification() {
        activity.findViewById(R.id.id_card_next_btn).performClick();
        waitFor(() -> "请扫描识别身份证".equals(toast()));

        scan(card(Color.BLUE, "20200101-长期"));
        waitFor(() -> "长期".equals(text(activity.mMiteRexIdCardExpiresDate)));
        // Nation and address are both blanked but only 民族不能为空 appears, so checks run in order and
        // report only the first empty field.
        activity.mMiteRexIdCardNation.setText("");
        activity.mMiteRexIdCardAddress.setText("");
        activity.findViewById(R.id.id_card_next_btn).performClick();
        waitFor(() -> "民族不能为空".equals(toast()));

        activity.mMiteRexIdCardNation.setText("汉");
        activity.mMiteRexIdCardAddress.setText("北京市东城区");
        activity.findViewById(R.id.id_card_next_btn).performClick();
        // The start is read with no wait, so opening MidaRaActivity happens within the click,
        // which also stores the card in UserSession.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MidaRaActivity.class.getName(), next.getComponent().getClassName());
        // The dates are joined back with a hyphen, keeping 长期 as the end.
        assertEquals("20200101-长期", UserSession.idCardInfo.getExpiryDate());
        assertEquals("男", UserSession.idCardInfo.getSex());

        // Runs work queued by the previous click before the clear button is pressed.
        idle();
        activity.findViewById(R.id.id_card_clear_btn).performClick(); // a card read without dates after 清空
        idle();
        byte[][] images = {png(Color.CYAN), png(Color.MAGENTA)};
        // This card has an empty birth date and validity, so recognition fills the name but leaves
        // the birthday empty and the next click stops at 生日不能为空.
        AppServer.registerCard(images[0], images[1], "韩梅梅", "女", "", "汉", "110101199204051234",
                "北京市西城区", "西城分局", "");
        scan(images);
        waitFor(() -> "韩梅梅".equals(text(activity.mMiteRexIdCardName)));
        activity.findViewById(R.id.id_card_next_btn).performClick();
        waitFor(() -> "生日不能为空".equals(toast()));
    }

    @Test
    public void drawerShowsUserDialsAndLogsOut() {
        // The drawer header shows the name and phone given to the account in logIn.
        assertEquals("王敏", text(activity.mUserName));
        assertEquals("13800001111", text(activity.mUserPhone));

        activity.mHomeManagerContact.performClick(); // refused: no call
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering the CALL_PHONE request as denied ends in the 没有获取电话权限 toast and no call.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> "没有获取电话权限".equals(toast()));
        // Clearing queued starts ensures the intent read below comes from the granted attempt.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.mHomeManagerContact.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call dials tel: followed by the number displayed in the contact view itself.
        assertEquals("tel:" + text(activity.mHomeManagerContact), call.getDataString());

        int[] buttons = {R.id.id_card_identify_record, R.id.id_card_change_password_btn, R.id.id_card_policy_btn};
        Class<?>[] screens = {AuthRecordListActivity.class, ChangePasswordActivity.class, ProtocolPolicyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        String token = UserSession.getUserToken();
        activity.findViewById(R.id.id_card_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logout first asks for confirmation; the dialog's right-hand button confirms.
        assertEquals(app.getString(R.string.logout_title), text(confirm.findViewById(R.id.dialog_title)));
        confirm.findViewById(R.id.dialog_right_tv).performClick();
        waitFor(activity::isFinishing);
        assertEquals("", UserSession.getUserToken());
        // The default x would come back if the key were absent, so the stored token was
        // overwritten with an empty string.
        assertEquals("", PrefsManager.getInstance().preferenceStore.getString("user_token", "x"));
        // The token captured before logout is invalid on the server too, so logout reached it.
        assertFalse(AppServer.isTokenValid(token));
    }

    @Test
    public void sessionEvents() throws Exception {
        activity.mMiteRexIdCardName.setText("李雷");
        // A Token event with code 10000 empties the form and is removed from the sticky store;
        // both checks run without idling, so handling happens within postSticky.
        EventBus.getDefault().postSticky(new Token("记录上传成功", 10000));
        assertEquals("", text(activity.mMiteRexIdCardName));
        assertNull(EventBus.getDefault().getStickyEvent(Token.class));

        EventBus.getDefault().postSticky(new Challenge("登录已过期", 401));
        // The same 401 Challenge twice queues one relaunch only, so a repeated expiry does not
        // restart the screen twice.
        EventBus.getDefault().postSticky(new Challenge("登录已过期", 401));
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals("START_TAG_TO_LOGOUT", relaunch.getStringExtra("START_TAG"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Code 90002 asks for a new login rather than a logout, tagged START_TAG_TO_LOGIN.
        EventBus.getDefault().postSticky(new Challenge("请重新登录", 90002));
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals("START_TAG_TO_LOGIN", toLogin.getStringExtra("START_TAG"));
        // Android reuses the running instance (singleTask) and hands it the intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
        // newIntent plays Android's delivery to the running instance; handling it opens
        // LoginActivity, finishes this screen and clears the token.
        controller.newIntent(toLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", UserSession.getUserToken());
    }

    // --- helpers

    byte[][] card(int color, String expiry) {
        // The second image keeps the colour's red and blue but sets green to 128, so each colour
        // gives a distinct pair: Color.RED (255,0,0) pairs with (255,128,0).
        byte[][] images = {png(color), png(Color.rgb(Color.red(color), 128, Color.blue(color)))};
        // Tells the server to recognise this exact pair as the given card, birth date and
        // validity.
        AppServer.registerCard(images[0], images[1], "李雷", "男", "1990-3-2", "汉", "110101199003021234",
                "北京市东城区", "东城分局", expiry);
        return images;
    }

    void scan(byte[][] images) {
        // The images go where the scan flow leaves its results; the sticky event then tells the
        // screen a scan finished, reaching it even if it registers later.
        com.megvii.demo.utils.Configuration.portraitImage = images[0];
        com.megvii.demo.utils.Configuration.emblemImage = images[1];
        EventBus.getDefault().postSticky(new com.megvii.demo.event.IDCardScanEvent("scan"));
    }

    static byte[] png(int color) {
        // A single-colour 8x8 bitmap encoded as PNG at quality 100, so each colour gives distinct
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idle, check and 20 ms sleep, about 10 s, giving background threads
        // time to post results to the main looper.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The awaited outcome is often a toast, so a timeout reports what the screen said instead.
        fail("timed out; last toast: " + toast());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with a custom view has no text of its own, so the first visible TextView
        // inside supplies it.
        if (text == null && toast.getView() != null) {
            List<TextView> views = find(toast.getView(), TextView.class);
            text = views.isEmpty() ? null : text(views.get(0));
        }
        return text;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // Only visible matches are collected, yet the search still descends into hidden groups;
        // results come in depth-first layout order.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static List<WheelView> visibleWheels(Dialog dialog) {
        assertTrue(dialog.isShowing());
        // Fails at once if the dialog is not showing; the wheel indexes used in the picker test
        // follow this layout order.
        return find(dialog.getWindow().getDecorView(), WheelView.class);
    }

    static void clickText(View root, String label) {
        for (TextView view : find(root, TextView.class)) {
            // Matches the whole text exactly, clicks only the first hit, then idles so its effects
            // have run on return.
            if (label.equals(text(view))) {
                view.performClick();
                idle();
                return;
            }
        }
        fail("no view " + label);
    }

    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // One press, move and release at x 10 from y 300, 50 ms apart; a negative dy drags
        // upwards.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }
}
