// Stand-in for Umeng Push's com.umeng.message.entity.UMessage, written for this app (the real
// Umeng push SDK is not served by any Maven repository). Not the library's code.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One push message, built from its JSON payload, e.g.
 * {"msg_id":"m1","display_type":"notification","body":{"title":"t","text":"x",
 * "after_open":"go_custom","custom":"c"},"extra":{"pushType":"chat"}}.
 */
public class UMessage {
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    /**
     * The only field read from the payload; the real class also exposes fields such as title,
     * text, custom and extra.
     */
    public String after_open;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("no message payload");
        }
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            after_open = body.optString("after_open", null);
        }
    }

    /** The payload this message was built from. */
    public JSONObject getRaw() {
        return raw;
    }
}
