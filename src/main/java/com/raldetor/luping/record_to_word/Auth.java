package com.raldetor.luping.record_to_word;

import com.alibaba.fastjson.JSONObject;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.utils.Utils;

/**
 * The ticket the Alibaba speech SDK (NUI) is initialised with; the caller adds url, workspace
 * and debug_path.
 */
public class Auth {
    /** Access token of the speech service: a setting with a placeholder value, like the keys in Cons. */
    public static String TOKEN = "ali_nui_token";

    /**
     * Each call builds a new object, so the fields the caller adds stay with that ticket.
     * device_id comes from the application context.
     */
    public static JSONObject getAliYunTicket(String appKey) {
        JSONObject object = new JSONObject();
        object.put("app_key", appKey);
        object.put("token", TOKEN);
        object.put("device_id", Utils.getUniqueID(AppImpl.getInstance()));
        return object;
    }
}
