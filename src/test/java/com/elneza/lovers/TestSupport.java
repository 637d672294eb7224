package com.elneza.lovers;

import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.security.AesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubserver.LoversStubServer;

/**
 * Starts the stand-in server and points the app's settings at it; runs the main looper until what
 * the app does on its io threads has come back.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs each test against its own stand-in server, stopped after it (unless the test did). */
    public abstract static class ServerTest {
        protected LoversStubServer server;

        @Before
        public void startStandIn() {
            server = startServer();
        }

        @After
        public void stopStandIn() {
            if (server != null) server.stop();
        }

        /** Runs uploading against an upload host that does not know the server's token, so it refuses. */
        protected void withUploadsRefused(Runnable uploading) {
            LoversStubServer other = LoversStubServer.start(0);
            System.setProperty("lovers.upload", other.uploadUrl());
            try {
                uploading.run();
            } finally {
                other.stop();
                System.setProperty("lovers.upload", server.uploadUrl());
            }
        }
    }

    /** A ServerTest with {@link #signedInCouple}: "me" signed in, bound to "partner". */
    public abstract static class CoupleTest extends ServerTest {
        protected String me;
        protected String partner;

        @Before
        public void signInCouple() {
            String[] couple = signedInCouple(server);
            me = couple[0];
            partner = couple[1];
        }
    }

    public static LoversStubServer startServer() {
        forgetFileProviderRoots();
        LoversStubServer server = LoversStubServer.start(0);
        System.setProperty("lovers.server", server.apiUrl());
        System.setProperty("lovers.upload", server.uploadUrl());
        return server;
    }

    /**
     * FileProvider keeps the folders of its first use for the life of the process, and each test
     * gets new folders from Robolectric.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sends one request to the stand-in server as the app's envelope carries it (JSONUtils), for
     * user uid, and gives back the decrypted entity.
     */
    public static JsonObject call(LoversStubServer server, String uid, String path, Map<String, Object> params) {
        Request request = new Request.Builder().url(server.apiUrl() + path).header("uid", uid)
                .post(JSONUtils.createRequestBody(params)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = new JsonParser().parse(response.body().string()).getAsJsonObject();
            String data = envelope.get("data").getAsString();
            return new JsonParser().parse(new String(AesUtils.decrypt(data,
                    "MjAxOW5qbGVtZW5nbG92ZQ==", "bG92ZTIwMTluamxlbWVuZw=="))).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Makes an account by a WeChat login with that openId, its profile filled in; its uid. */
    public static String account(LoversStubServer server, String openId, String nick, String sex) {
        Map<String, Object> login = new HashMap<>();
        login.put("loginType", "weixin");
        login.put("openId", openId);
        String uid = call(server, "", "third/login", login).getAsJsonObject("login").get("userId").getAsString();
        Map<String, Object> info = new HashMap<>();
        info.put("nick", nick);
        info.put("sex", sex);
        call(server, uid, "modify/info", info);
        return uid;
    }

    /** Binds two accounts by the second one's invite code. */
    public static void pair(LoversStubServer server, String uid, String partnerUid) {
        Map<String, Object> code = new HashMap<>();
        code.put("code", call(server, partnerUid, "invite/code", new HashMap<>()).get("code").getAsString());
        call(server, uid, "invite/bind", code);
    }

    /**
     * A bound couple on the server, "me" (she) stored as the app's logged-in user the way the login
     * screen stores it, with the partner (he); gives back {my uid, partner's uid}.
     */
    public static String[] signedInCouple(LoversStubServer server) {
        String me = account(server, "open-me", "Lily", "F");
        String partner = account(server, "open-partner", "Tom", "M");
        pair(server, me, partner);
        SPUtils.putPreferenceValue("userId", me);
        SPUtils.putPreferenceValue("memberID", me);
        SPUtils.putPreferenceValue("isBind", true);
        SPUtils.putPreferenceValue("nick", "Lily");
        SPUtils.putPreferenceValue("sex", "F");
        SPUtils.putPreferenceValue("otherNick", "Tom");
        SPUtils.putPreferenceValue("otherMemberCode", partner);
        SPUtils.putPreferenceValue("otherSex", "M");
        return new String[]{me, partner};
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles around the click, so ButterKnife's debounce is open for it and for the next one. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks view and gives back the screen host started, or null. */
    public static Intent clickOpens(Activity host, View view) {
        click(view);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Waits until host starts a screen and gives it back. */
    public static Intent nextStarted(Activity host) {
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out on a tall screen, so its items have views. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The view of the item at position, the list laid out first. */
    public static View item(RecyclerView list, int position) {
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the album picker screen asked for last with photo. */
    public static void pickFromAlbum(Activity screen, File photo) {
        Intent album = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                EasyPhotos.RESULT_PATHS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    /** Answers the crop screen asked for next, as done. */
    public static void answerCrop(Activity screen) {
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }
}
