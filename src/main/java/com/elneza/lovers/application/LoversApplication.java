/*
 * Sets up process-wide state when the app starts. It stores the application context and the
 * default display size in static fields for other code to read, then configures the Umeng SDK,
 * social platforms, push and the feedback SDK. The push click handler reads a pushType from the
 * message's extra JSON and opens ChatActivity for "chat" or HomeActivity otherwise. Any parsing or
 * launch error also falls back to HomeActivity.
 */
package com.elneza.lovers.application;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.elneza.lovers.activity.ChatActivity;
import com.elneza.lovers.activity.HomeActivity;
import com.elneza.lovers.network.entity.AreaEntity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.json.JSONObject;

public class LoversApplication extends MultiDexApplication {
    private WindowManager windowManager;
    /**
     * Screen width and height are filled only in onCreate, in pixels of the default display at
     * startup, and they are not refreshed later.
     */
    private static int screenWidth;
    private static int screenHeight;
    public static Context context;
    public static AreaEntity area;
    public static Context getContext() {
        return context;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The static context has to be set first, because the next line reads it back through
        // getContext.
        context = getApplicationContext();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Umeng setup runs before feedback setup; neither depends on the other in the code shown.
        initUmeng();
        initFeedback();
    }

    public void initFeedback() {
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
    }
    /**
     * 初始化友盟
     */

    public void initUmeng() {
        // Initialises Umeng with the channel name "umeng" and the phone device type; the last
        // argument is the push secret used by PushAgent below.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + "," + "s1:" + s1);
            }
        });
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);

                try {
                    // A message without an "extra" object or a "pushType" string throws
                    // JSONException here, which sends the user to the home screen.
                    JSONObject obj = msg.getRaw().getJSONObject("extra");
                    String action = obj.getString("pushType");
                    Intent intent = new Intent();
                    switch (action) {
                        case CHAT:
                            intent.setClass(context, ChatActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from an
                            // application context, not from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LoversApplication.this.startActivity(intent);
                            break;
                        // Any pushType other than "chat" opens the home screen.
                        default:
                            intent.setClass(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    // Every exception in the block, parsing or launching, ends in the same
                    // home-screen launch.
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setClass(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Must equal the pushType value the server sends for chat messages for the chat branch to be
     * taken.
     */
    private static final String CHAT = "chat";

    private static final String TAG = LoversApplication.class.getSimpleName();
}
