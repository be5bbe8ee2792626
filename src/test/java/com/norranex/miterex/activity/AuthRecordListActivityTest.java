/*
 * Tests the verification record list and a record's detail screen against records stored on
 * AppServer. Each test starts from a fresh install with one logged-in account. It reaches the list
 * the way a user does, from the records entry on the ID-card screen, and then waits for each tab's
 * fragment to finish loading before asserting. Touch input is sent as real MotionEvent sequences
 * so that paging and pull-to-refresh go through the RecyclerView and SwipeRefreshLayout code
 * paths. The main looper is advanced explicitly, because Robolectric runs nothing queued until the
 * test lets it.
 */
package com.norranex.miterex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norranex.miterex.R;
import com.norranex.miterex.adapter.VerifyRecordAdapter;
import com.norranex.miterex.factory.bean.RecordListItemBean;
import com.norranex.miterex.fragment.AuthRecordListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.time.Duration;

import server.AppServer;

/** The record list with its tabs and pages, and a record's detail, against stored records. */
@RunWith(RobolectricTestRunner.class)
public class AuthRecordListActivityTest {
    /**
     * The list screen under test, set by openList; its fragments hold one page per tab.
     */
    AuthRecordListActivity list;
    /**
     * The intent login returns for the ID-card screen, rebuilt into an activity in every test that
     * opens the list.
     */
    Intent cardScreen;
    ActivityController<IDCardOCRActivity> card;

    @BeforeClass
    public static void server() {
        // One server start for the whole class; each test still resets stored data through
        // freshInstall.
        SessionSteps.startServer();
    }

    @Before
    public void loggedIn() throws Exception {
        SessionSteps.freshInstall();
        AppServer.addAccount("clerk", "pw-1", "王敏", "13800001111");
        cardScreen = SessionSteps.login("clerk", "pw-1");
    }

    /** 11 passed and 4 failed (1, 5, 9, 13) records, two a day (13 and 14 on the 17th), newest first. */
    static void storeRecords() {
        // Failed records are those with i % 4 == 1, and the score cycles 95, 85, 72, 60 with i %
        // 4. For example, i = 14 gets 72 and passes, while i = 13 gets 85 and fails.
        for (int i = 0; i < 15; i++) addRecord(i, i % 4 == 1 ? 0 : 1, new int[]{95, 85, 72, 60}[i % 4]);
    }

    static void addRecord(int i, int state, int score) {
        // Every record points at the same stored file, whose bytes open like a JPEG. That gives
        // the detail screen three picture entries to show without real images.
        String pic = AppServer.storeFile("p" + i + ".jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1});
        // The day part is 10 + (i + 1) / 2, so i = 0 stands alone and each later pair of records
        // shares a day. The ID number ends in 10 + i, and the phone number ends in 1000 + i.
        AppServer.addRecord("{\"verifyState\":" + state + ",\"verifyType\":1,\"score\":" + score
                + ",\"litigantIDCard\":\"1101011990010100" + (10 + i) + "\",\"litigantPhone\":\"1390000" + (1000 + i)
                + "\",\"recordDate\":\"2026-12-" + (10 + (i + 1) / 2) + " 09:30:00\",\"resultData\":{\"name\":\"客户" + i
                + "\",\"sex\":\"" + (i % 2 == 0 ? "男" : "女") + "\",\"nation\":\"汉\",\"birthday\":\"1990-1-1\","
                + "\"address\":\"北京市东城区" + i + "号\",\"organization\":\"东城分局\",\"expiryDate\":\"20200101-20400101\"},"
                + "\"verifyData\":{\"idCardPositive\":\"" + pic + "\",\"idCardBack\":\"" + pic + "\",\"portrait\":\"" + pic
                + "\",\"portrait_sl\":\"" + pic + "\"}}");
    }

    /** The ID-card screen leaves EventBus when it closes. */
    @After
    public void closeCardScreen() {
        if (card != null) card.destroy();
    }

    /** The drawer's records entry on the ID-card screen opens the list. */
    void openList() {
        card = Robolectric.buildActivity(IDCardOCRActivity.class, cardScreen).setup();
        // Tapping the records entry only queues an intent on the shadow; the list activity has to
        // be built from that intent by hand.
        SessionSteps.click(card.get(), R.id.id_card_identify_record);
        Intent next = shadowOf(card.get()).getNextStartedActivity();
        list = Robolectric.buildActivity(AuthRecordListActivity.class, next).setup().get();
        settle();
    }

    AuthRecordListFragment page(int tab) throws InterruptedException {
        AuthRecordListFragment page = (AuthRecordListFragment) list.fragments.get(tab);
        // A page is ready once its adapter exists and the first load's spinner has stopped;
        // checking the adapter alone could see the list before any data arrives.
        SessionSteps.await(() -> page.adapter != null && !page.mAuthRecordSwipeRefreshLayout.isRefreshing());
        settle();
        return page;
    }

    @Test
    public void tabsPagesCountsRefreshAndLoadMore() throws Exception {
        storeRecords();
        openList();
        // Three tabs, titled all, passed and failed in that order; the failed tab is used at index
        // 2 below.
        assertEquals(3, list.mAuthRecordListTab.getChildCount());
        String[] titles = {"全部", "通过", "未通过"};
        for (int i = 0; i < 3; i++) assertEquals(titles[i], ((TextView) list.mAuthRecordListTab.getChildAt(i)).getText().toString());

        AuthRecordListFragment all = page(0);
        // The total count shows 15 while the adapter holds only the first page of 10, so the page
        // size is 10.
        assertEquals("共 15 条", all.mAuthRecordCount.getText().toString());
        assertEquals(10, all.adapter.records.size());
        VerifyRecordAdapter.RecordViewHolder first = row(all, 0), second = row(all, 1), third = row(all, 2);
        assertEquals("客户14", first.mAuthRecordPartiesName.getText().toString());
        assertEquals("2026年12月17日", first.mAuthRecordDateTv.getText().toString());
        assertEquals("通过", first.mAuthRecordPartiesResult.getText().toString());
        assertEquals("相似度高", first.mAuthRecordPartiesProbabilityLevel.getText().toString());   // 72
        // The second row is record 13, which shares its day with record 14 above it, so its date
        // header is hidden. The third row, record 12, starts a new day and shows the header again.
        assertEquals(View.GONE, second.mAuthRecordDateTv.getVisibility());      // same day as the row above
        assertEquals("未通过", second.mAuthRecordPartiesResult.getText().toString());
        assertEquals("相似度很高", second.mAuthRecordPartiesProbabilityLevel.getText().toString()); // 85
        assertEquals("2026年12月16日", third.mAuthRecordDateTv.getText().toString());
        assertEquals(View.VISIBLE, third.mAuthRecordDateTv.getVisibility());
        assertEquals("相似度极高", third.mAuthRecordPartiesProbabilityLevel.getText().toString()); // 95
        assertEquals("相似度低", row(all, 3).mAuthRecordPartiesProbabilityLevel.getText().toString()); // 60

        // Record 15 fails with score 88 and its day is 10 + 16 / 2, later than all others, so
        // after a refresh it comes first and the total becomes 16.
        addRecord(15, 0, 88);                               // pull to refresh reloads the first page
        // Scrolls back to the first row so the pull begins with the list at its top, where a
        // downward drag starts a refresh instead of scrolling.
        row(all, 0);
        pull(all.mAuthRecordSwipeRefreshLayout);
        SessionSteps.await(() -> "共 16 条".equals(all.mAuthRecordCount.getText().toString()));
        assertEquals("客户15", all.adapter.records.get(0).getResultData().getName());

        // The first drag to the end loads the second page, 6 more records. The second drag finds
        // nothing left, and the footer switches to its end state.
        scrollToEnd(all.mAuthRecordListRv);
        SessionSteps.await(() -> all.adapter.records.size() == 16);
        scrollToEnd(all.mAuthRecordListRv);
        settle();
        assertEquals(16, all.adapter.records.size());
        assertEquals(VerifyRecordAdapter.AUTH_RECORD_LIST_FOOTER_END, all.adapter.footerState);

        // Record 15 raises the failed count from 4 to 5, and every record on that tab has
        // verifyState 0.
        list.mAuthRecordListTab.getChildAt(2).performClick();
        assertEquals(2, list.mAuthRecordListVp.getCurrentItem());
        AuthRecordListFragment failed = page(2);
        assertEquals("共 5 条", failed.mAuthRecordCount.getText().toString());
        for (RecordListItemBean r : failed.adapter.records) assertEquals(0, r.getVerifyState());
    }

    @Test
    public void lastRecordOfATotalOneAboveAFullPageStillLoads() throws Exception {
        // With a page size of 10, the passed tab's 11th record is the only record on page two.
        storeRecords();                                      // 通过: 11 records
        openList();
        AuthRecordListFragment passed = page(1);
        assertEquals("共 11 条", passed.mAuthRecordCount.getText().toString());
        // With the server stopped, loading page two fails: a toast is shown and the spinner stops.
        // Scrolling up 300 px and back to the end then asks for the same page again, which
        // succeeds once the server is back.
        AppServer.stop();                                    // a failed page stops the spinner and is asked for again
        scrollToEnd(passed.mAuthRecordListRv);
        SessionSteps.await(() -> "加载更多失败".equals(SessionSteps.lastToast()));
        assertFalse(passed.mAuthRecordSwipeRefreshLayout.isRefreshing());
        AppServer.start();
        passed.mAuthRecordListRv.scrollBy(0, -300);
        scrollToEnd(passed.mAuthRecordListRv);
        SessionSteps.await(() -> passed.adapter.records.size() == 11);
    }

    @Test
    public void anEmptyListShowsItsEmptyText() throws Exception {
        // No records are stored, so the count reads 0, the empty text is visible and the adapter
        // has no items, not even a footer.
        openList();
        AuthRecordListFragment all = page(0);
        assertEquals("共 0 条", all.mAuthRecordCount.getText().toString());
        assertEquals(View.VISIBLE, all.mAuthRecordDataEmptyTv.getVisibility());
        assertEquals(0, all.adapter.getItemCount());
    }

    @Test
    public void rowOpensItsDetailAndThePhoneDialsAfterCallPhone() throws Exception {
        storeRecords();
        openList();
        AuthRecordListFragment all = page(0);
        // Row 3 is record 11: odd i gives the second sex value, the ID number ends in 21 and the
        // phone number ends in 1011.
        row(all, 3).mAuthRecordItemContainer.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        AuthRecordDetailActivity detail = Robolectric.buildActivity(AuthRecordDetailActivity.class, open).setup().get();
        settle();
        assertEquals("客户11", detail.mMiteRexIdCardName.getText().toString());
        assertEquals("女", detail.mMiteRexIdCardGender.getText().toString());
        assertEquals("汉", detail.mMiteRexIdCardNation.getText().toString());
        assertEquals("北京市东城区11号", detail.mMiteRexIdCardAddress.getText().toString());
        assertEquals("东城分局", detail.mMiteRexIdCardIssuedBy.getText().toString());
        assertEquals("1990-1-1", detail.mMiteRexIdCardBirth.getText().toString());
        assertEquals("20200101-20400101", detail.mMiteRexIdCardDate.getText().toString());
        assertEquals("110101199001010021", detail.mMiteRexIdCardNumber.getText().toString());
        assertEquals("通过", detail.mMiteRexState.getText().toString());
        assertEquals("2026年12月16日", detail.mMiteRexTime.getText().toString());
        // Three picture entries are expected although the record's verifyData names four images.
        assertEquals(3, detail.mRecordDetailPicList.getAdapter().getItemCount());
        assertEquals("13900001011", detail.mMiteRexPhoneNumber.getText().toString());

        // Each tap starts a permission request that answerPermission then answers. Denied leaves
        // only a toast; granted, with the permission also marked as held, dials the number shown.
        SessionSteps.click(detail, R.id.person_auth_phone_number);   // refused: no call
        answerPermission(detail, PackageManager.PERMISSION_DENIED);
        assertEquals("没有获取电话权限", SessionSteps.lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        SessionSteps.click(detail, R.id.person_auth_phone_number);   // granted: dials the shown number
        // The grant is recorded before the answer is delivered, so when the activity handles the
        // answer the app already holds CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answerPermission(detail, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001011", call.getDataString());
    }

    /** The system's permission dialog answers, delivered as Android delivers it. */
    static void answerPermission(AuthRecordDetailActivity detail, int result) {
        // Consumes the permission dialog's intent from the started-activity queue, so the next
        // getNextStartedActivity call sees only what the answer causes.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The who tag "@android:requestPermissions:" is how Activity recognizes a permission
        // result, so this result reaches onRequestPermissionsResult with the given grant array.
        shadowOf(detail).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        settle();
    }

    static VerifyRecordAdapter.RecordViewHolder row(AuthRecordListFragment page, int position) {
        RecyclerView rv = page.mAuthRecordListRv;
        // findViewHolderForAdapterPosition returns only rows that are laid out, so the row is
        // scrolled into view and the looper run before it is looked up.
        rv.scrollToPosition(position);
        settle();
        return (VerifyRecordAdapter.RecordViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    /** A finger drag upward to the end of the list, released without a fling. */
    static void scrollToEnd(RecyclerView rv) {
        // Forty moves of 150 px each carry the finger 6000 px up over 2000 ms. The release comes
        // 2000 ms later at the same point, so no speed remains for a fling.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int i = 1; i <= 40; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 50, 300 - i * 150, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 50, 300 - 40 * 150, 0));
        settle();
    }

    /** A finger pulling the list down from its top, as far as the refresh needs. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Ten moves of 60 px drag the finger from y 20 to 620, a pull long enough for the
        // assertion below to find the layout refreshing.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 50, 20 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, 620, 0));
        assertTrue(layout.isRefreshing());
        // Robolectric draws no frames: end the spinner's move into place, which tells the refresh listener.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // The spinner view is whichever of the first two children is not the RecyclerView.
        animationEnd.invoke(layout.getChildAt(layout.getChildAt(0) instanceof RecyclerView ? 1 : 0));
        settle();
    }

    /** Runs the frames (layout, scrolling, animations) due in the next second. */
    static void settle() {
        // One second of main-looper time covers the scrolls and animations the helpers start;
        // network results may take longer, which is why the tests also await conditions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
