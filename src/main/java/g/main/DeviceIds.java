/*
 * Gives this device's device id and install id, each a random UUID made on first request and kept
 * in KvStore under its own key, so later calls return the same value.
 */
package g.main;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import java.util.UUID;

/** This device's ids, made once and kept. */
public class DeviceIds {
    public static String getDeviceId() {
        return get("device_id");
    }

    public static String getInstallId() {
        return get("install_id");
    }

    /**
     * Synchronized so that two first calls can't make and store two different ids. SdkCoreData
     * must be initialised first, or the context is null.
     */
    private static synchronized String get(String key) {
        Context context = SdkCoreData.getInstance().getAppContext();
        String id = KvStore.a(key, context, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            KvStore.c(key, id, context);
        }
        return id;
    }
}
