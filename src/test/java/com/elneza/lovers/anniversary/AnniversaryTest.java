package com.elneza.lovers.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.AnniversaryActivity;
import com.elneza.lovers.dialog.AnniversaryAddDialog;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.widget.ScrollItem.LeftScrollItem;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.LoversStubServer;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryTest {
    private LoversStubServer server;
    private String[] couple;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        couple = TestSupport.signedInCouple(server);
    }

    /** Screens started here are destroyed after each test, so none stays registered on EventBus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    private static long day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private String addAnn(String uid, String title, int fromToday, int showType) {
        Map<String, Object> p = new HashMap<>();
        p.put("title", title);
        p.put("date", day(fromToday));
        p.put("dateType", 0);
        p.put("showType", showType);
        return TestSupport.call(server, uid, "anniversary/edit", p).get("annCode").getAsString();
    }

    private JsonArray serverList() {
        Map<String, Object> p = new HashMap<>();
        p.put("order", "add");
        return TestSupport.call(server, couple[0], "anniversary/list", p).getAsJsonArray("annList");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsHeadSortsRefreshesAndDeletesBySwipeMenu() {
        addAnn(couple[0], "旅行", 3, 0);
        addAnn(couple[0], "约会", -10, 1);
        AnniversaryActivity activity = start(AnniversaryActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.mAnniversaryList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        View head = row(list, 0);
        assertEquals("在一起", text(head, R.id.head_title));
        assertEquals("已经", text(head, R.id.head_tag_count));
        // by distance: 旅行 (3 days ahead) before 约会 (10 days since)
        assertEquals("旅行", text(row(list, 2), R.id.title));
        assertEquals("还有", text(row(list, 2), R.id.tag_count));
        assertEquals("3", text(row(list, 2), R.id.day_num));

        activity.findViewById(R.id.rightsort_sort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.addOption).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("add", SPUtils.getPreferenceString("annSort", ""));
        assertEquals("约会", text(row(list, 2), R.id.title));
        assertEquals("10", text(row(list, 2), R.id.day_num));

        addAnn(couple[1], "生日", 30, 0);
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("生日", text(row(list, 2), R.id.title));

        LeftScrollItem item = row(list, 3).findViewById(R.id.frontview);
        item.menuView.findViewById(R.id.delete).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        JsonArray left = serverList();
        assertEquals(3, left.size());
        assertEquals("生日", left.get(1).getAsJsonObject().get("title").getAsString());
        assertEquals("旅行", left.get(2).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void addDialogRefusesAnEmptyTitleThenSendsPickedDateAndTypeAndTheListShowsIt() {
        AnniversaryActivity activity = start(AnniversaryActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.mAnniversaryList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.mAnniversaryAdd).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        AnniversaryAddDialog dialog = start(AnniversaryAddDialog.class, next);

        dialog.findViewById(R.id.anniversary_dialog_ok).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertEquals(1, serverList().size());

        ((EditText) dialog.findViewById(R.id.anniversary_dialog_edittext)).setText("初吻");
        dialog.findViewById(R.id.anniversary_dialog_daylayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.picker_container);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2020 - 1901);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(4);
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(19);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("2020-05-20", text(dialog.getWindow().getDecorView(), R.id.date_text));
        dialog.findViewById(R.id.anniversary_dialog_nongli).performClick();
        dialog.findViewById(R.id.day_type_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_list_score).performClick();
        assertEquals("累计日", text(dialog.getWindow().getDecorView(), R.id.m_show_type));
        dialog.findViewById(R.id.anniversary_dialog_ok).performClick();

        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        JsonObject added = serverList().get(1).getAsJsonObject();
        assertEquals("初吻", added.get("title").getAsString());
        assertEquals(1, added.get("dateType").getAsInt());
        assertEquals(1, added.get("showType").getAsInt());
        assertEquals(LocalDate.of(2020, 5, 20).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                added.get("specificTime").getAsLong());
        assertEquals("初吻", text(row(list, 2), R.id.title));
        assertEquals("已经", text(row(list, 2), R.id.tag_count));
    }
}
