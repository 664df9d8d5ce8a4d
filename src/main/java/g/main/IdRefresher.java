package g.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.ss.android.common.lib.AppLogNewUtils;

/** Hands the current ids to the analytics SDK, so later events carry them. */
public class IdRefresher {
    public static void refresh() {
        AppLogNewUtils.setUserUniqueId(GameSdkConfig.getUniqueId());
    }
}
