/*
 * Event carrying user profile fields. Each static helper posts one on the default EventBus with a
 * single field filled and the other three passed as empty strings.
 */
package com.elneza.lovers.bean;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * UserInfoEvent
 */

public class UserInfoEvent {

    public String avatar="";
    public String nickname="";
    public String sex="";
    public String birthday="";

    public UserInfoEvent(String avatar,String nickname,String sex,String birthday){
        // TextUtils.isEmpty is also true for null, so a null argument keeps the field's initial
        // value and the constructor never leaves a field null.
        if (!TextUtils.isEmpty(avatar)) this.avatar=avatar;
        if (!TextUtils.isEmpty(nickname)) this.nickname=nickname;
        if (!TextUtils.isEmpty(sex)) this.sex=sex;
        if (!TextUtils.isEmpty(birthday)) this.birthday=birthday;
    }

    public static void updateAvatarEvent(String avatar) {
        EventBus.getDefault().post(new UserInfoEvent(avatar,"","",""));
    }

    public static void updateNicknameEvent(String nickname) {
        EventBus.getDefault().post(new UserInfoEvent("",nickname,"",""));
    }

    public static void updateSexEvent(String sex) {
        EventBus.getDefault().post(new UserInfoEvent("","",sex,""));
    }

    public static void updateBirthdayEvent(String birthday) {
        EventBus.getDefault().post(new UserInfoEvent("","","",birthday));
    }
}
