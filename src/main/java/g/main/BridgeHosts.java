package g.main;

import android.net.Uri;

public class BridgeHosts {
    /** Trusts the pages on the host of the SDK's BASE_URL. */
    public static final BridgeHost DEFAULT = new BridgeHost(Uri.parse(ModuleBuildConfig.BASE_URL).getHost());
}
