/*
 * Checks the notification click handler of the push agent. A message built from JSON, with a
 * custom after-open action and a pushType extra, is handed to the handler. The test then reads
 * which activity it started on the application. Each click must start exactly one activity: chat
 * opens the chat screen and mood opens home.
 */
package com.elneza.lovers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    private static String click(Application app, String pushType) throws Exception {
        UMessage msg = new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_custom\"},"
                + "\"extra\":{\"pushType\":\"" + pushType + "\"}}"));
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        String opened = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        // Reading the next started activity also drains it, so the second click's result cannot be
        // confused with the first.
        assertNull(shadowOf(app).getNextStartedActivity());
        return opened;
    }

    @Test
    public void notificationClickOpensTheScreenItsPushTypeSays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ChatActivity.class.getName(), click(app, "chat"));
        assertEquals(HomeActivity.class.getName(), click(app, "mood"));
    }
}
