/*
 * Holds a bridge call's answer and turns it into JSON for the page; code 1 is success, 0 is error
 * and -1 is forbidden.
 */
package g.main;

import org.json.JSONException;
import org.json.JSONObject;

/** A bridge call's answer: a code, a message and a data object. */
public class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;
    public static final int CODE_FORBIDDEN = -1;
    public static final Factory FACTORY = new Factory();

    private final int code;
    private final String message;
    private final JSONObject data;

    /**
     * Package-private, so code outside g.main builds results only through FACTORY.
     */
    BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** The JSON that goes back to the page. */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
            // JSONObject.put with a null value removes the key, so a null message or null data
            // leaves that key out of the JSON.
            json.put("data", data);
        } catch (JSONException e) {
            // put only throws for a null name or a non-finite number, and neither can occur with
            // these keys and an int code.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static class Factory {
        public BridgeResult success(JSONObject data, String msg) {
            return new BridgeResult(CODE_SUCCESS, msg, data);
        }

        /**
         * The argument order differs from success: message first, then data.
         */
        public BridgeResult error(String msg, JSONObject data) {
            return new BridgeResult(CODE_ERROR, msg, data);
        }
    }
}
