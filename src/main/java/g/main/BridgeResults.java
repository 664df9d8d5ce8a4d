/*
 * Shortcuts for the three result kinds: success with the message success, error with no data, and
 * forbidden, which FACTORY has no method for.
 */
package g.main;

import org.json.JSONObject;

public class BridgeResults {
    public static BridgeResult success(JSONObject data) {
        return BridgeResult.FACTORY.success(data, "success");
    }

    public static BridgeResult error(String msg) {
        return BridgeResult.FACTORY.error(msg, null);
    }

    public static BridgeResult forbidden(String msg) {
        return new BridgeResult(BridgeResult.CODE_FORBIDDEN, msg, null);
    }
}
