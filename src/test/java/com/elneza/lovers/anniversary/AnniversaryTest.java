/*
 * Exercises the anniversary list, detail, add/edit dialog and share screens against the couple
 * test server. Data is seeded through addAnn, which posts anniversary/edit for a user. Each post
 * carries a date at local midnight, a dateType (the lunar cases use 1) and a showType (1 counts
 * up, 0 counts down). serverList reads back the server's entries in add order. Each screen is
 * started from the intent the previous one recorded. start keeps every controller so tearDown can
 * destroy it and clear sticky EventBus events between tests.
 */
package com.elneza.lovers.anniversary;

import static com.elneza.lovers.TestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.AnniversaryActivity;
import com.elneza.lovers.activity.AnniversaryDetailedActivity;
import com.elneza.lovers.activity.ShareActivity;
import com.elneza.lovers.dialog.AnniversaryAddDialog;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.ScrollItem.LeftScrollItem;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.Solar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryTest extends TestSupport.CoupleTest {

    /** Destroyed after each test, so none stays registered on EventBus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Every activity is built here so its controller is tracked. setup takes it through create,
     * start and resume before it is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing re-enable
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // Sticky events stay in the default bus across tests, so they are cleared to keep one
        // test's state out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Midnight in the JVM's default zone, so a LocalDate and a day offset give the same instant
     * for the same day. For example, day(3) is the start of the day three days ahead.
     */
    private static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long day(int fromToday) {
        return millis(LocalDate.now().plusDays(fromToday));
    }

    /**
     * Short form for solar entries (dateType 0) given in days from today. Negative values lie in
     * the past.
     */
    private void addAnn(String uid, String title, int fromToday, int showType) {
        addAnn(uid, title, day(fromToday), 0, showType);
    }

    private void addAnn(String uid, String title, long date, int dateType, int showType) {
        Map<String, Object> p = new HashMap<>();
        p.put("title", title);
        p.put("date", date);
        p.put("dateType", dateType);
        p.put("showType", showType);
        // Seeds the entry straight through the API as that user, without going through any screen.
        TestSupport.call(server, uid, "anniversary/edit", p);
    }

    /** A trip in three days and a date ten days ago, counted up. */
    private void addTripAndDate() {
        addAnn(me, "旅行", 3, 0);
        addAnn(me, "约会", -10, 1);
    }

    /** Starts the list and waits until it has that many rows. */
    private AnniversaryActivity startList(int rows) {
        // The list loads asynchronously, so the row count is the readiness signal. A new couple
        // already has one server entry, and the list adds a head row, so an unseeded start shows
        // two rows.
        AnniversaryActivity activity = start(AnniversaryActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.mAnniversaryList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return activity;
    }

    private JsonArray serverList() {
        Map<String, Object> p = new HashMap<>();
        // Add order keeps positions predictable. The couple's first entry stays at index 0, then
        // the newest added entry follows.
        p.put("order", "add");
        return TestSupport.call(server, me, "anniversary/list", p).getAsJsonArray("annList");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The latest popup the app showed. It is used for the sort menu and for the type chooser.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps that row; starts the detail screen it asks for. */
    private AnniversaryDetailedActivity openDetail(AnniversaryActivity list, int position) {
        // The click goes to the LeftScrollItem's content view, which opens the detail, not to its
        // swipe menu. The recorded intent is then started for real.
        View row = item(list.findViewById(R.id.mAnniversaryList), position);
        ((LeftScrollItem) row.findViewById(R.id.frontview)).contentView.performClick();
        return start(AnniversaryDetailedActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void listShowsHeadSortsRefreshesAndDeletesBySwipeMenu() {
        addTripAndDate();
        // Four rows: the head, the couple's existing entry, and the two seeded ones.
        AnniversaryActivity activity = startList(4);
        RecyclerView list = activity.findViewById(R.id.mAnniversaryList);
        View head = item(list, 0);
        assertEquals("在一起", text(head, R.id.head_title));
        // In the default order the trip is at row 2, three days away.
        assertEquals("旅行", text(item(list, 2), R.id.title));
        assertEquals("3", text(item(list, 2), R.id.day_num));

        activity.findViewById(R.id.rightsort_sort).performClick();
        // Choosing add order saves annSort and reloads. The date, added last, then moves to row 2.
        popup().getContentView().findViewById(R.id.addOption).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("add", SPUtils.getPreferenceString("annSort", ""));
        assertEquals("约会", text(item(list, 2), R.id.title));

        // Added by the partner, so it only appears after a pull-to-refresh. Being newest, it lands
        // at row 2.
        addAnn(partner, "生日", 30, 0);
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("生日", text(item(list, 2), R.id.title));

        ((LeftScrollItem) item(list, 3).findViewById(R.id.frontview)).menuView.findViewById(R.id.delete).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        JsonArray left = serverList();
        assertEquals(3, left.size());
        assertEquals("旅行", left.get(2).getAsJsonObject().get("title").getAsString());

        LeftScrollItem tapped = (LeftScrollItem) item(list, 1).findViewById(R.id.frontview);
        // A down and an up at the same point with no movement in between count as a tap, not a
        // swipe.
        tapped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tapped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(tapped.getState()); // a tap leaves a closed row closed
    }

    @Test
    public void addDialogRefusesAnEmptyTitleThenSendsPickedDateAndTypeAndTheListShowsIt() {
        // Two rows: the head and the single entry the couple starts with.
        AnniversaryActivity activity = startList(2);
        RecyclerView list = activity.findViewById(R.id.mAnniversaryList);
        activity.findViewById(R.id.mAnniversaryAdd).performClick();
        AnniversaryAddDialog dialog = start(AnniversaryAddDialog.class, shadowOf(activity).getNextStartedActivity());

        // An empty title only shows the toast and sends nothing, so the server still has one
        // entry.
        dialog.findViewById(R.id.anniversary_dialog_ok).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertEquals(1, serverList().size());

        ((EditText) dialog.findViewById(R.id.anniversary_dialog_edittext)).setText("Marco's birthday party");
        dialog.findViewById(R.id.anniversary_dialog_daylayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's first three children are the year, month and day wheels. The year wheel
        // counts from 1901 and the other two from zero, so indices 4 and 19 produce month 05 and
        // day 20.
        ViewGroup wheels = picker.findViewById(R.id.picker_container);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2020 - 1901);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(4);
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(19);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("2020-05-20", text(dialog, R.id.date_text));
        // Turning on the lunar option makes the server record dateType 1.
        dialog.findViewById(R.id.anniversary_dialog_nongli).performClick();
        dialog.findViewById(R.id.day_type_layout).performClick();
        // This popup option sets the counted-up type, which is sent as showType 1.
        popup().getContentView().findViewById(R.id.tv_list_score).performClick();
        assertEquals("累计日", text(dialog, R.id.m_show_type));
        dialog.findViewById(R.id.anniversary_dialog_ok).performClick();

        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        JsonObject added = serverList().get(1).getAsJsonObject();
        assertEquals("Marco's birthday party", added.get("title").getAsString());
        assertEquals(1, added.get("dateType").getAsInt());
        assertEquals(1, added.get("showType").getAsInt());
        // The picked day reaches the server as local midnight, the same value millis computes.
        assertEquals(millis(LocalDate.of(2020, 5, 20)), added.get("specificTime").getAsLong());
        assertEquals("Marco's birthday party", text(item(list, 2), R.id.title));

        // A lunar countdown (1990-10-03 is 八月十五) runs to the next day from today on with that lunar month and day.
        addAnn(me, "Mama's birthday", millis(LocalDate.of(1990, 10, 3)), 1, 0);
        // Walks forward one day at a time from today until the lunar date has the seeded month and
        // day. Every lunar year has that day, so the loop ends at most about a year ahead, and the
        // seeded year plays no part.
        LocalDate target = LocalDate.now();
        while (!Solar.fromYmd(target.getYear(), target.getMonthValue(), target.getDayOfMonth()).getLunar().toString().endsWith("年八月十五")) {
            target = target.plusDays(1);
        }
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Mama's birthday", text(item(list, 2), R.id.title));
        // The shown count is the whole days from today to that day, which is 0 when today already
        // matches.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), target)), text(item(list, 2), R.id.day_num));
        long targetDay = millis(target);
        // For this lunar entry the detail line writes the target day through Utils.getChineseDate,
        // followed by its weekday.
        assertEquals("目标日  " + Utils.getChineseDate(DateUtils.formatDate(targetDay)) + "  " + DateUtils.getWeekText(DateUtils.toDate(targetDay)),
                text(openDetail(activity, 2), R.id.detail_daynum));
    }

    @Test
    public void detailShowsPastAndComingDaysInTheirColoursEditsThroughTheDialogAndDeletes() {
        addAnn(me, "旅行", millis(LocalDate.now().plusDays(3).minusYears(1)), 0, 0); // comes back in three days
        // Counted up from ten days ago, so its detail shows 10 in the colour used for past days.
        addAnn(me, "约会", -10, 1);
        AnniversaryActivity list = startList(4);
        RecyclerView rows = list.findViewById(R.id.mAnniversaryList);

        AnniversaryDetailedActivity past = openDetail(list, 3);
        assertEquals("约会", text(past, R.id.detail_title));
        assertEquals("10", text(past, R.id.detail_num));
        assertEquals(past.getResources().getColor(R.color.detailed_text),
                ((TextView) past.findViewById(R.id.detail_num)).getCurrentTextColor());
        // The first detail's controller is taken out and torn down, so only one detail is live
        // when the next one opens.
        started.remove(started.size() - 1).pause().stop().destroy();

        // In the default order row 2 holds the coming trip and row 3 the past date.
        AnniversaryDetailedActivity coming = openDetail(list, 2);
        assertEquals("还有", text(coming, R.id.detail_tag));
        assertEquals("3", text(coming, R.id.detail_num));
        assertEquals("目标日  " + DateUtils.formatDate(day(3)) + "  " + DateUtils.getWeekText(DateUtils.toDate(day(3))),
                text(coming, R.id.detail_daynum));
        // Coming days are drawn in login_text2, past ones in detailed_text.
        assertEquals(coming.getResources().getColor(R.color.login_text2),
                ((TextView) coming.findViewById(R.id.detail_num)).getCurrentTextColor());

        coming.findViewById(R.id.bt_edit).performClick();
        // Edit opens the same add dialog, filled in from the entry.
        AnniversaryAddDialog edit = start(AnniversaryAddDialog.class, shadowOf(coming).getNextStartedActivity());
        EditText title = edit.findViewById(R.id.anniversary_dialog_edittext);
        assertEquals("旅行", title.getText().toString());
        title.setText("去旅行");
        edit.findViewById(R.id.anniversary_dialog_ok).performClick();
        // One save updates three places: the open detail, the server (where the trip is at index 2
        // in add order) and the list row.
        TestSupport.waitFor(() -> "去旅行".equals(text(coming, R.id.detail_title)));
        assertEquals("去旅行", serverList().get(2).getAsJsonObject().get("title").getAsString());
        assertEquals("去旅行", text(item(rows, 2), R.id.title));

        coming.findViewById(R.id.bt_delete).performClick();
        // Deleting finishes the detail and the list loses a row, leaving the first entry and the
        // date on the server.
        TestSupport.waitFor(() -> coming.isFinishing() && rows.getAdapter().getItemCount() == 3);
        assertEquals(2, serverList().size());
    }

    @Test
    public void aFailedEditIsReportedAndAListScrolledWhileRefreshingShowsNoOldRows() {
        addTripAndDate();
        AnniversaryActivity list = startList(4);
        RecyclerView rows = list.findViewById(R.id.mAnniversaryList);
        AnniversaryDetailedActivity detail = openDetail(list, 2);
        detail.findViewById(R.id.bt_edit).performClick();
        AnniversaryAddDialog edit = start(AnniversaryAddDialog.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.anniversary_dialog_edittext)).setText("去旅行");
        // The server is stopped before submitting, so the edit request fails and the dialog
        // reports it.
        server.stop();
        edit.findViewById(R.id.anniversary_dialog_ok).performClick();
        TestSupport.waitForToast("修改失败");

        ((SmartRefreshLayout) list.findViewById(R.id.mRefreshLayout)).autoRefresh();
        rows.scrollBy(0, 2000);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void shareDrawsTheDetailAndTheShareScreenShowsAndSharesIt() {
        // One counted-up entry, so the list has three rows and the entry sits at row 2.
        addAnn(me, "约会", -10, 1);
        AnniversaryActivity list = startList(3);
        AnniversaryDetailedActivity detail = openDetail(list, 2);
        View page = detail.findViewById(R.id.root_ly);

        detail.findViewById(R.id.img_right_one).performClick();
        // Runs 60 ms of posted main-thread work; the start of the share screen is only checked
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = start(ShareActivity.class, next);
        // After the detail is left, the share screen shows a captured image exactly the size of
        // the detail's root layout.
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertEquals(page.getWidth(), shown.getWidth());
        assertEquals(page.getHeight(), shown.getHeight());
        // For this entry the share screen is expected to use the blue detail drawable as its
        // background.
        assertEquals(R.drawable.detailed_blue_bg,
                shadowOf(share.findViewById(R.id.share_root).getBackground()).getCreatedFromResId());

        share.findViewById(R.id.share).performClick();
        // Sharing wraps an image send intent in the system chooser.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
    }

    @Test
    public void failedLoadOffersRetryAndReopenedListKeepsTheSavedOrder() {
        // Stored before the list starts, so it opens in add order.
        SPUtils.putPreferenceValue("annSort", "add");
        addTripAndDate();
        // Points the client at a local port that is not expected to serve, so the first load
        // fails. Restoring the property before the retry is enough for the next load to reach the
        // server.
        System.setProperty("lovers.server", "http://127.0.0.1:1/lovers/");
        AnniversaryActivity activity = start(AnniversaryActivity.class, null);
        View empty = activity.findViewById(R.id.mEmptyLayout);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // After the failure the empty layout shows and the add button is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mAnniversaryAdd).getVisibility());

        System.setProperty("lovers.server", server.apiUrl());
        // Tapping the empty layout retries the load.
        empty.performClick();
        RecyclerView list = activity.findViewById(R.id.mAnniversaryList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mAnniversaryAdd).getVisibility());
        // The saved add order holds, so the date added last is at row 2.
        assertEquals("约会", text(item(list, 2), R.id.title));
    }

    @Test
    public void undeletableOneHidesDeleteAndKeepsItsTypeAndAComingCountedDayReadsStillToCome() {
        // Counted up but five days ahead, which the list still shows as days to come, with the 还有
        // tag.
        addAnn(me, "见家长", 5, 1);
        AnniversaryActivity list = startList(3);
        RecyclerView rows = list.findViewById(R.id.mAnniversaryList);
        assertEquals("还有", text(item(rows, 2), R.id.tag_count));
        assertEquals("5", text(item(rows, 2), R.id.day_num));

        // The head row opens the detail of the couple's first entry.
        item(rows, 0).findViewById(R.id.root).performClick();
        AnniversaryDetailedActivity together = start(AnniversaryDetailedActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("在一起", text(together, R.id.detail_title));
        // That entry cannot be deleted, so its delete button is gone.
        assertEquals(View.GONE, together.findViewById(R.id.bt_delete).getVisibility());
        together.findViewById(R.id.bt_edit).performClick();
        AnniversaryAddDialog edit = start(AnniversaryAddDialog.class, shadowOf(together).getNextStartedActivity());
        // The latest popup is taken before the tap, so the test can show that the type tap opens
        // no new popup. The entry therefore keeps its counted-up type.
        PopupWindow before = popup();
        edit.findViewById(R.id.day_type_layout).performClick();
        assertEquals(before, popup());
        assertEquals("累计日", text(edit, R.id.m_show_type));
    }
}
