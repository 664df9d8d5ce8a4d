/*
 * Drives GameBridgeModule.call the way a web container would, with a BridgeContext holding a
 * Robolectric activity and a page URL, and checks the JSON each call returns. TRUSTED lies on the
 * host the module trusts and UNTRUSTED does not. The tests cover app facts, channel fallback,
 * privilege, event logging, experiments and security headers.
 */
package g.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeModuleTest {
    private static final String TRUSTED = "https://bsdk.example/page";
    private static final String UNTRUSTED = "https://other.example/page";

    private final GameBridgeModule module = new GameBridgeModule();
    private SdkConfig config;
    private Activity activity;

    @Before
    public void setUp() {
        config = new SdkConfig();
        config.appId = "1782";
        config.channel = "google";
        config.setChannelOp("op");
        // Initialising SdkCoreData first gives DeviceIds and KvStore a context; config is kept in
        // a field so a test can change it afterwards.
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), config);
        // A set-up activity is needed for the window-based screen facts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private JSONObject call(String name, String params, String url) throws Exception {
        // Returns the whole result JSON, so each test reads code, message and data itself.
        return module.call(name, new JSONObject(params), new BridgeContext(activity, url)).toJSON();
    }

    @Test
    public void getAppInfoGivesDeviceAppAndUserFacts() throws Exception {
        GameSdkConfig.setUniqueId("u1");
        SessionHolder.INSTANCE.setCurrentUser(new UserInfo(42L, 1));
        JSONObject data = call("getAppInfo", "{}", TRUSTED).getJSONObject("data");
        // A second call checks that the device id stays the same and that install_id and iid carry
        // one value.
        JSONObject again = call("getAppInfo", "{}", TRUSTED).getJSONObject("data");
        assertEquals("2.6.0-alpha90", data.getString("version_name"));
        assertEquals("1782", data.getString("aid"));
        assertEquals("op", data.getString("channel_op"));
        assertEquals("google", data.getString("channel"));
        assertEquals(GameSdkConfig.GLOBAL_SDK_VERSION, data.getString("gsdk_version"));
        assertEquals("u1", data.getString("open_id"));
        assertEquals(42L, data.getLong("userid_b"));
        assertEquals(1, data.getInt("user_type"));
        assertEquals(data.getString("device_id"), again.getString("device_id"));
        assertEquals(data.getString("install_id"), again.getString("iid"));
        // Robolectric supplies the platform status bar dimen, so the height is positive.
        assertTrue(data.getInt("status_bar_height") > 0);
        assertTrue(data.has("os_version") && data.has("device_type"));
    }

    @Test
    public void channelFallsBackFromManifestToConfig() throws Exception {
        // channel_data is set while channel is still google, and it is expected to win.
        config.channel_data = "data";
        assertEquals("data", call("getAppInfo", "{}", TRUSTED).getJSONObject("data").getString("channel"));
        Bundle meta = new Bundle();
        meta.putString("PANGOLINK_CHANNEL", "pango");
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("pango", call("getAppInfo", "{}", TRUSTED).getJSONObject("data").getString("channel"));
        // Clearing the same Bundle in place removes the manifest channel, and a null config then
        // leaves only the module's fixed default.
        meta.clear();
        SdkCoreData.getInstance().init(activity, null);
        assertEquals("bsdk", call("getAppInfo", "{}", TRUSTED).getJSONObject("data").getString("channel"));
    }

    @Test
    public void onlyPagesOnTheSdkHostArePrivileged() throws Exception {
        JSONObject info = call("getAppInfo", "{}", UNTRUSTED);
        assertEquals(BridgeResult.CODE_FORBIDDEN, info.getInt("code"));
        assertEquals("noPrivilege", info.getString("message"));
        assertEquals(BridgeResult.CODE_FORBIDDEN, call("sendLogV3", "{}", UNTRUSTED).getInt("code"));
        // A host that merely ends with the trusted name, with no dot before it, fails BridgeHost's
        // suffix test.
        assertEquals(BridgeResult.CODE_FORBIDDEN, call("trackHeader", "{}", "https://evilbsdk.example/").getInt("code"));
        // A subdomain of the trusted host passes.
        assertEquals(BridgeResult.CODE_SUCCESS, call("trackHeader", "{}", "https://m.bsdk.example/").getInt("code"));
        // An unknown name on a trusted page is an error, not forbidden.
        assertEquals(BridgeResult.CODE_ERROR, call("noSuchMethod", "{}", TRUSTED).getInt("code"));
    }

    @Test
    public void sendLogV3ReportsTheEventWithTheUser() throws Exception {
        GameSdkConfig.setUniqueId("u9");
        // The params entry is itself a string holding JSON, hence the doubled escaping.
        String params = "{\"event\":\"level_up\",\"params\":\"{\\\"level\\\":3}\"}";
        // The inner data.code reports the bridge method's own outcome.
        assertEquals(1, call("sendLogV3", params, TRUSTED).getJSONObject("data").getInt("code"));
        // The event comes out as one AppLog log line, which must name the event, its level and the
        // unique id set just before.
        String line = ShadowLog.getLogsForTag("AppLog").get(0).msg;
        assertTrue(line, line.contains("level_up") && line.contains("\"level\":3") && line.contains("u9"));
        // Without an activity, the same call is expected to give an inner code of 0.
        JSONObject noActivity = module.call("sendLogV3", new JSONObject(params), new BridgeContext(null, TRUSTED)).toJSON();
        assertEquals(0, noActivity.getJSONObject("data").getInt("code"));
    }

    @Test
    public void experimentsAnswerTheirRegisteredDefault() throws Exception {
        call("registerExperiments", "{\"key\":\"k1\",\"owner\":\"o\",\"desc\":\"d\",\"defaultValue\":\"blue\"}", TRUSTED);
        // defaultValue here is a JSON number, not a string; the next asserts expect it back as an
        // empty result.
        call("registerExperiments", "{\"key\":\"k2\",\"defaultValue\":5}", TRUSTED);
        assertEquals("blue", call("getExperimentValue", "{\"key\":\"k1\"}", TRUSTED).getJSONObject("data").getString("result"));
        assertEquals("", call("getExperimentValue", "{\"key\":\"k2\"}", TRUSTED).getJSONObject("data").getString("result"));
        // An unknown key gives data with no result key.
        assertFalse(call("getExperimentValue", "{\"key\":\"none\"}", TRUSTED).getJSONObject("data").has("result"));
    }

    @Test
    public void trackHeaderCarriesThisDevicesIds() throws Exception {
        // The headers arrive as a JSON string inside data.data and must hold the ids that
        // DeviceIds keeps.
        JSONObject headers = new JSONObject(call("trackHeader", "{}", TRUSTED).getJSONObject("data").getString("data"));
        assertEquals(DeviceIds.getDeviceId(), headers.getString("x-device-id"));
        assertEquals(DeviceIds.getInstallId(), headers.getString("x-install-id"));
    }
}
