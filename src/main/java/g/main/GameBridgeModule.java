/*
 * Exposes synchronous bridge methods to the host: app and device info, event reporting, A/B
 * experiment registration and lookup, and secure headers. Each method reads state from
 * GameSdkConfig, SdkCoreData, DeviceIds and services fetched through ServiceManager, then wraps a
 * JSONObject in a BridgeResult. getAppInfo gates on privilegeChecker and builds its payload in
 * fillParams. sendLogV3 hands the parsing and dispatch to reportEvent.
 */
package g.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class GameBridgeModule extends BaseBridgeModule {
    private static final String TAG = GameBridgeModule.class.getSimpleName();

    protected GameBridgeModule(@NotNull BridgeHost host) {
        super(host);
    }

    /**
     * The no-argument constructor binds the module to BridgeHosts.DEFAULT.
     */
    public GameBridgeModule() {
        this(BridgeHosts.DEFAULT);
    }

    /**
     * Returns forbidden("noPrivilege") without touching any data when the privilege check fails.
     * Any exception thrown while fillParams builds the payload turns into error("get app info
     * error") instead of a partial result.
     */
    @BridgeMethod(value = "getAppInfo", access = "public", type = "SYNC")
    @NotNull
    public BridgeResult getAppInfo(@BridgeContextParam BridgeContext context) {
        if (!privilegeChecker.check(context)) {
            return BridgeResults.forbidden("noPrivilege");
        }
        JSONObject result = new JSONObject();
        try {
            fillParams(context, result, privilegeChecker.check(context), context.getActivity());
            return BridgeResults.success(result);
        } catch (Exception e) {
            e.printStackTrace();
            return BridgeResults.error("get app info error");
        }
    }

    /**
     * The reply carries code 1 when reportEvent dispatched the event and 0 when it refused: no
     * activity, empty params, or bad params JSON. Only an exception escaping reportEvent or put
     * yields the error result.
     */
    @BridgeMethod(value = "sendLogV3",type = "SYNC")
    public BridgeResult sendLogV3(@BridgeContextParam BridgeContext context,
                                      @BridgeArg("__all_params__") JSONObject json) {
        JSONObject response = new JSONObject();
        try {
            if (reportEvent(context.getActivity(), json)) {
                response.put("code", 1);
            } else {
                response.put("code", 0);
            }
        } catch (Exception e) {
            return BridgeResult.FACTORY.error("error", response);
        }
        return BridgeResult.FACTORY.success(response, "success");
    }

    /**
     * Only a String default value is forwarded. Any other type, such as a number or boolean, is
     * registered as "".
     */
    @BridgeMethod(value = "registerExperiments", type = "SYNC")
    public BridgeResult registerExperiments(@BridgeArg("key") String key,
                                            @BridgeArg("owner") String owner,
                                            @BridgeArg("desc") String desc,
                                            @BridgeArg("defaultValue") Object defaultValue) {
        String defaultValueStr = "";
        if (defaultValue instanceof String) {
            defaultValueStr = (String) defaultValue;
        }
        ServiceManager.get().getService(IABTestService.class).registerExperiment(
                key, desc, owner, defaultValueStr);
        return BridgeResults.success(new JSONObject());
    }

    /**
     * When the service returns null, org.json's put drops the key, so the reply then has no
     * "result" field.
     */
    @BridgeMethod(value = "getExperimentValue", type = "SYNC")
    public BridgeResult getExperimentValue(@BridgeArg("key") String key,
                                           @BridgeArg("exposure") String exposure) {
        String result = ServiceManager.get().getService(IABTestService.class).getExperimentValue(key);
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResults.success(json);
    }

    /**
     * The secure headers string is returned as is under "data". A JSON failure is logged, and
     * success is still returned.
     */
    @BridgeMethod(value = "trackHeader" ,type = "SYNC")
    public BridgeResult trackHeader(){
        String secureJson = ServiceManager.get().getService(ISecureService.class).getSecureHeaders();
        JSONObject json = new JSONObject();
        try {
            json.put("data",secureJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResults.success(json);
    }

    /**
     * The first block fills locale, OS and channel fields, and any exception in it is swallowed so
     * the fields after it are still written. The fields after it, and the screen fields at the
     * end, can throw to the caller.
     */
    protected void fillParams(BridgeContext context, JSONObject result, boolean selfBridge, Context hostContext) throws Exception {
        try {
            String osVersion = Build.VERSION.RELEASE;
            // Caps the release string at 10 characters. For example, "12.0.0-beta-x" (13 chars)
            // becomes "12.0.0-bet".
            if (osVersion != null && osVersion.length() > 10) {
                osVersion = osVersion.substring(0, 10);
            }
            result.put("os_version", osVersion);
            // Builds language-country from the default locale, for example "en-US". When the
            // locale has no country, this gives "en-".
            result.put("sdk_language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            result.put("app_region", Locale.getDefault().getCountry());
            result.put("device_type", Build.MODEL);

            // The channel key is written only when a bridge context with an activity exists.
            if (context != null && context.getActivity() != null) {
                String channel = AppLogContext.getInstance().getPangoLinkChannel(context.getActivity());
                if (TextUtils.isEmpty(channel)) {
                    // Used when the link channel is empty. With no config the channel is "bsdk";
                    // otherwise channel_data is used when non-null, and config.channel when it is
                    // null.
                    channel = SdkCoreData.getInstance().getConfig() == null ?
                            "bsdk" :
                            SdkCoreData.getInstance().getConfig().channel_data == null ?
                                    SdkCoreData.getInstance().getConfig().channel :
                                    SdkCoreData.getInstance().getConfig().channel_data;
                }
                result.put("channel", channel);
            }
        } catch (Exception e) {
        }
        result.put("platform", "0");
        result.put("install_id", DeviceIds.getInstallId());
        result.put("req_id", String.valueOf(System.currentTimeMillis()));
        // open_id and openudid both carry the current unique id, which is "" after resetUserInfo.
        result.put("open_id", GameSdkConfig.getUniqueId());
        result.put("openudid", GameSdkConfig.getUniqueId());
        result.put("version_name", AppInfoUtils.getVersionName(SdkCoreData.getInstance().getAppContext()));
        result.put("language", Locale.getDefault().getLanguage());
        result.put("device_id", DeviceIds.getDeviceId());
        result.put("iid", DeviceIds.getInstallId());
        result.put("device_platform", "android");
        result.put("access_token", GameSdkConfig.getAccessToken());
        // The flavor picks which of GameSdkConfig's two version constants is reported.
        if (FlavorUtilKt.isI18nFlavor()) {
            result.put("gsdk_version", GameSdkConfig.GLOBAL_SDK_VERSION);
        } else {
            result.put("gsdk_version", GameSdkConfig.SDK_VERSION);
        }
        // channel_op and aid are written only when SdkCoreData has a config; otherwise both keys
        // are absent.
        if (SdkCoreData.getInstance().getConfig() != null) {
            result.put("channel_op", SdkCoreData.getInstance().getConfig().getChannelOp());
        }

        if (SdkCoreData.getInstance().getConfig() != null) {
            result.put("aid", SdkCoreData.getInstance().getConfig().appId);
        }

        // userid_b and user_type are added only while a current user is set in SessionHolder.
        UserInfo userInfo = SessionHolder.INSTANCE.getCurrentUser();
        if (userInfo != null) {
            result.put("userid_b", userInfo.getUserId());
            result.put("user_type", userInfo.getUserType());
        }
        // The status bar height is cast to int, dropping any fraction.
        result.put("status_bar_height", (int) ScreenUtils.getStatusBarHeight(hostContext));
        result.put("is_concave_screen", ScreenUtils.isConcaveScreen(hostContext));
    }

    /**
     * 上报埋点事件
     *
     * @param ctx 宿主上下文
     * @param json 入参封装
     */
    private boolean reportEvent(Context ctx, JSONObject json) {
        // Returns false when there is no host context, when "params" is missing or empty, or when
        // parsing or logging throws. Returns true only after onEventV3 completes.
        if (ctx == null) {
            return false;
        }
        // optString returns "" for a missing key, so an event without a name is still sent when
        // params are present.
        String event = json.optString("event");
        String params = json.optString("params");
        if (!TextUtils.isEmpty(params)) {
            try {
                AppLogNewUtils.onEventV3(event, new JSONObject(params));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }
}
