package com.elneza.lovers.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.WishListActivity;
import com.elneza.lovers.bean.EventBusMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stubserver.LoversStubServer;

@RunWith(RobolectricTestRunner.class)
public class WishTest {
    private LoversStubServer server;
    private String[] couple;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        couple = TestSupport.signedInCouple(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String addWish(String uid, String title) {
        Map<String, Object> p = new HashMap<>();
        p.put("title", title);
        p.put("img", "");
        return TestSupport.call(server, uid, "wish/edit", p).get("wid").getAsString();
    }

    private JsonArray serverWishes() {
        Map<String, Object> p = new HashMap<>();
        p.put("complete", "");
        return TestSupport.call(server, couple[0], "wish/list", p).getAsJsonArray("wishes");
    }

    @Test
    public void listShowsCardsOrRowsFiltersByCompletionAndReloadsOnTheAddMessage() {
        String done = addWish(couple[0], "去看海");
        addWish(couple[1], "一起做饭");
        Map<String, Object> p = new HashMap<>();
        p.put("wid", done);
        p.put("complete", "1");
        TestSupport.call(server, couple[0], "wish/complete", p);

        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.index_tv)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_right_two).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_right_one).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.txt_complete).performClick();
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rows.getVisibility());

        EventBus.getDefault().post(new EventBusMessage(1000, ""));
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, serverWishes().size());
    }
}
