/*
 * Covers the settings screens for a couple that CoupleTest has already set up as me and partner on
 * the stub server. Settings opens the account manager and the unbind screen. Logout clears the
 * stored user, removes the push alias and restarts at login. The account list binds and unbinds QQ
 * and WeChat through the server and refuses to remove the only binding left. Ending the couple
 * needs the checkbox and then the confirm dialog. On success it clears the local couple state, and
 * on a failed request it keeps that state.
 */
package com.elneza.lovers.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.TestSupport;
import com.elneza.lovers.activity.AccountManagerActivity;
import com.elneza.lovers.activity.InviteActivity;
import com.elneza.lovers.activity.LoginActivity;
import com.elneza.lovers.activity.LoversUnbindActivity;
import com.elneza.lovers.activity.PhoneLoginActivity;
import com.elneza.lovers.activity.SettingActivity;
import com.elneza.lovers.utils.SPUtils;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

/** Settings: account binding, ending the couple and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends TestSupport.CoupleTest {

    /**
     * Clicks the view and returns the Intent it started, as recorded by TestSupport.clickOpens.
     */
    private static Intent click(Activity activity, int id) {
        return TestSupport.clickOpens(activity, activity.findViewById(id));
    }

    private static int flags() {
        // Both flags together restart the app in a new task with nothing behind it.
        return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    }

    @Test
    public void settingsOpenTheirScreensAndLogOut() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AccountManagerActivity.class.getName(), click(setting, R.id.account_manager_item).getComponent().getClassName());
        assertEquals(LoversUnbindActivity.class.getName(), click(setting, R.id.lovers_unbind_item).getComponent().getClassName());
        PushAgent push = PushAgent.getInstance(setting);
        // Registers the alias the way the login screen does, so the test can see logout remove it.
        push.addAlias(me, "lovers_user", (ok, message) -> { }); // as the login screen does
        Intent login = click(setting, R.id.logout_item);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking checks only that both flags are set, so the Intent may carry other flags too.
        assertEquals(flags(), login.getFlags() & flags());
        assertEquals("", SPUtils.getUserId());
        // The alias is stored as "lovers_user:" followed by the user id, and logout must have
        // removed it.
        assertFalse(push.aliases().contains("lovers_user:" + me));
    }

    private static TextView button(RecyclerView list, int row) {
        // Each row holds a bind_tv button that reads 绑定 when the account is unbound and 解绑 when it
        // is bound.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bind_tv);
    }

    private JsonObject bindings() {
        // account/bind reports each login type's binding as a boolean, read below as "qq" and
        // "wx".
        return TestSupport.call(server, me, "account/bind", new HashMap<>());
    }

    @Test
    public void accountsAreBoundAndUnboundThroughTheServer() {
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.mAccountlist);
        // Rows appear only after the bindings load. Position 2 is the last row the test uses.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Row 1 starts bound because the account was made with the weixin openId, and row 2 starts
        // unbound.
        assertEquals("解绑", button(list, 1).getText().toString());
        assertEquals("绑定", button(list, 2).getText().toString());

        button(list, 0).performClick();
        Intent phone = shadowOf(manager).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), phone.getComponent().getClassName());
        // Row 0 binds a phone by reusing the phone login screen, marked by the BindPhone TAG
        // extra.
        assertEquals("BindPhone", phone.getStringExtra("TAG"));

        // The QQ login is expected to answer with this openid, so the click binds QQ on the
        // server.
        UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-me"));
        button(list, 2).performClick();
        TestSupport.waitFor(() -> "解绑".contentEquals(button(list, 2).getText()));
        assertTrue(bindings().get("qq").getAsBoolean());

        // This openid matches the account's own weixin id, and the click on the bound row unbinds
        // WeChat.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "open-me"));
        button(list, 1).performClick();
        TestSupport.waitFor(() -> "绑定".contentEquals(button(list, 1).getText()));
        assertFalse(bindings().get("wx").getAsBoolean());

        // QQ is now the only binding, so unbinding it is refused with a toast and nothing is sent.
        button(list, 2).performClick();
        assertEquals("绑定账号唯一时不可解绑", ShadowToast.getTextOfLatestToast());
        assertTrue(bindings().get("qq").getAsBoolean());
    }

    @Test
    public void unbindingNeedsTheBoxAndTheDialog() {
        LoversUnbindActivity unbind = Robolectric.buildActivity(LoversUnbindActivity.class).setup().get();
        TextView together = unbind.findViewById(R.id.tv_together_num);
        // The together count comes from the server, so the test waits for it before clicking.
        TestSupport.waitFor(() -> "0".contentEquals(together.getText()));

        click(unbind, R.id.unbind);
        // With the box unticked the click opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        ((CheckBox) unbind.findViewById(R.id.unbind_check)).setChecked(true);
        click(unbind, R.id.unbind);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        Intent invite = TestSupport.nextStarted(unbind);
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(flags(), invite.getFlags() & flags());
        assertNull(server.partnerOf(me));
        // The default true shows the stored value really is false, not just missing.
        assertFalse(SPUtils.getPreferenceBoolean("isBind", true));
        // The default "x" shows the partner's nick was written as empty, not left unset.
        assertEquals("", SPUtils.getPreferenceString("otherNick", "x"));
    }

    @Test
    public void aFailedUnbindIsShown() {
        LoversUnbindActivity unbind = Robolectric.buildActivity(LoversUnbindActivity.class).setup().get();
        ((CheckBox) unbind.findViewById(R.id.unbind_check)).setChecked(true);
        click(unbind, R.id.unbind);
        // Stopped after the dialog opens, so only the confirm request fails.
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TestSupport.waitForToast("解绑失败");
        // The default false shows the stored value is still true after the failed request.
        assertTrue(SPUtils.getPreferenceBoolean("isBind", false));
    }
}
