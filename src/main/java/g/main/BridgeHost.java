package g.main;

import android.net.Uri;

/** Which pages a bridge module trusts: those on its host and the host's subdomains. */
public class BridgeHost {
    private final String host;

    public BridgeHost(String host) {
        this.host = host;
    }

    public boolean trusts(String url) {
        String h = url == null ? null : Uri.parse(url).getHost();
        return h != null && (h.equals(host) || h.endsWith("." + host));
    }
}
