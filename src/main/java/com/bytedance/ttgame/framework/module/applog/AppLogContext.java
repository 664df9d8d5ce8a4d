/*
 * Reads the channel an app declares in its manifest meta-data, through a singleton with no state.
 * It returns null when the package can't be found, when there is no meta-data, or when the key is
 * missing.
 */
package com.bytedance.ttgame.framework.module.applog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppLogContext {
    private static final AppLogContext INSTANCE = new AppLogContext();

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    /** The channel that the app declares in its manifest meta-data PANGOLINK_CHANNEL, else null. */
    public String getPangoLinkChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also yields null when the value under the key is not a string.
            return info.metaData == null ? null : info.metaData.getString("PANGOLINK_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
