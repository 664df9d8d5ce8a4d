/*
 * Holds the SDK's process-wide session state in static fields: the unique id, access token, user
 * id, login way, verify flag, role and server fields, login id and UI flag. Most accessors are
 * plain reads and writes of memory. The adid and the last non-empty unique id are also written to
 * KvStore under the app context from SdkCoreData, and their getters fall back to the stored copy
 * when the field is empty. SdkCoreData must therefore have its app context ready before
 * setUniqueId, setAdid or those getters run. resetUserInfo clears only the login-session fields.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.IdRefresher;
import g.main.KvStore;

import java.util.UUID;

public class GameSdkConfig {
    public static final int OVERSEA_SDK_APP_ID = 2293;

    public static final int DOMESTIC_SDK_APP_ID = 2292;

    public static final int OVERSEA_AID = 1782;

    public static final int DOMESTIC_AID = 1781;

    public static final String SDK_VERSION = "2.6.0-alpha90";
    public static final String GLOBAL_SDK_VERSION = "2.6.0-alpha90";
    private static String uniqueId = "";
    private static String accessToken = "";
    private static String adid = "";
    /**
     * Null means "not loaded yet", so getsUniqueIdLast goes to KvStore until setUniqueId saves a
     * value in this process.
     */
    private static String uniqueIdLast = null;
    private static long userId = 0;
    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";
    private static String loginWay;
    private static String userCreateTime = "";
    private static boolean isVerify = false;
    private static String gmPatchVersion = "";
    private static String loginId = "";
    private static int uiFlag;

    /**
     * A non-empty id is stored, saved as the last id and followed by IdRefresher.refresh(), and
     * the method returns true. A null or "" id still overwrites uniqueId and returns false, but
     * the saved last id is left alone. For example, setUniqueId("abc") then setUniqueId("") makes
     * getUniqueId() return "" while getsUniqueIdLast() still gives "abc".
     */
    public static boolean setUniqueId(String id) {
        if (!TextUtils.isEmpty(id)) {
            uniqueId = id;
            saveUniqueIdLast(uniqueId);
            IdRefresher.refresh();
            return true;
        }
        uniqueId = id;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    /**
     * Keeps memory and the stored "adid" entry in step, so a later process can still read the
     * value through getAdid.
     */
    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        KvStore.c("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    /**
     * The in-memory value wins when it is non-empty; otherwise the stored value is returned, with
     * "" when nothing was ever saved.
     */
    public static String getAdid() {
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        } else {
            return KvStore.a("adid", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        } else {
            return KvStore.a("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    private static void saveUniqueIdLast(String id) {
        uniqueIdLast = id;
        KvStore.c("unique_id_last", uniqueIdLast, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String ver) {
        gmPatchVersion = ver;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Each call replaces the id with a new random UUID. Until the first call, getLoginId returns
     * "".
     */
    public static void setLoginId() {
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    /**
     * Only the session identity is cleared. Note that loginWay goes back to null, not "". The
     * adid, last unique id, role and server fields, login id, GM patch version and UI flag keep
     * their values.
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }
}
