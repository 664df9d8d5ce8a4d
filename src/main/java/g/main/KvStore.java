package g.main;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings kept in the SDK's SharedPreferences. */
public class KvStore {
    private static final String PREFS = "gsdk_kv";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores value under key. */
    public static void c(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Reads the value under key, or def. */
    public static String a(String key, Context context, String def) {
        return prefs(context).getString(key, def);
    }
}
