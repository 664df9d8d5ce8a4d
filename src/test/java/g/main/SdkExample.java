/*
 * Runs the whole flow once and prints each bridge result. The game starts the SDK and signs a user
 * in, then a trusted page makes five calls and an untrusted page makes one.
 */
package g.main;

import android.app.Activity;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The example: a game starts the SDK and signs a user in, then a page calls the bridge. */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    @Test
    public void run() throws Exception {
        // Sends Android log lines, such as the AppLog event line, to standard output next to the
        // printed results.
        ShadowLog.stream = System.out;
        // The game's part.
        SdkConfig config = new SdkConfig();
        config.appId = "1782";
        config.channel = "google";
        config.setChannelOp("gp");
        // init must come first, because the id and storage calls that follow need its app context.
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), config);
        GameSdkConfig.setUniqueId("player-1");
        GameSdkConfig.setAccessToken("token-1");
        SessionHolder.INSTANCE.setCurrentUser(new UserInfo(1001L, 1));
        // The page's context needs a real activity for the screen facts in getAppInfo.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The web page's part.
        GameBridgeModule bridge = new GameBridgeModule();
        BridgeContext page = new BridgeContext(activity, "https://bsdk.example/event.html");
        // Order matters: registerExperiments runs before getExperimentValue, so k1 answers with
        // its default, blue.
        String[][] calls = {
                {"getAppInfo", "{}"},
                {"sendLogV3", "{\"event\":\"level_up\",\"params\":\"{\\\"level\\\":3}\"}"},
                {"registerExperiments", "{\"key\":\"k1\",\"owner\":\"me\",\"desc\":\"color\",\"defaultValue\":\"blue\"}"},
                {"getExperimentValue", "{\"key\":\"k1\"}"},
                {"trackHeader", "{}"},
        };
        for (String[] call : calls) {
            System.out.println(call[0] + " -> " + bridge.call(call[0], new JSONObject(call[1]), page).toJSON());
        }
        // A page on another host gets a forbidden result with the message noPrivilege.
        BridgeContext other = new BridgeContext(activity, "https://other.example/");
        System.out.println("getAppInfo (untrusted page) -> "
                + bridge.call("getAppInfo", new JSONObject(), other).toJSON());
    }
}
