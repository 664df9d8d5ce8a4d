package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK, which is not served here: an event is one log line
 * with its name, its params and the user unique id last handed in.
 */
public class AppLogNewUtils {
    private static volatile String userUniqueId;

    public static void setUserUniqueId(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event=" + event + " params=" + params + " user_unique_id=" + userUniqueId);
    }
}
