/*
 * Checks GameSdkConfig's user and device values together with KvStore under Robolectric. It covers
 * the unique id and its last-set copy, reading the adid from storage, and clearing the user.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import g.main.KvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // KvStore needs SdkCoreData's app context, so init runs before each test; an empty
        // SdkConfig is enough here.
        SdkCoreData.getInstance().init(context, new SdkConfig());
    }

    @Test
    public void uniqueIdIsKeptAsLastIdOnlyWhenSet() {
        // A non-empty id is accepted and also saved as the last id.
        assertTrue(GameSdkConfig.setUniqueId("u1"));
        assertEquals("u1", KvStore.a("unique_id_last", context, ""));
        // An empty id is refused, yet afterwards the current id reads as empty while the last id
        // keeps u1.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void adidIsReadFromStorageUntilSet() {
        // A value already in storage is returned before any setter has run.
        KvStore.c("adid", "stored", context);
        assertEquals("stored", GameSdkConfig.getAdid());
        GameSdkConfig.setAdid("ad1");
        assertEquals("ad1", KvStore.a("adid", context, ""));
        assertEquals("ad1", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsTheUser() {
        GameSdkConfig.setUniqueId("u2");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setsUserId(7);
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.setsIsVerify(true);
        // Each field is set first, so the asserts show that reset brings it back to empty: empty
        // strings, 0, null and false.
        GameSdkConfig.resetUserInfo();
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertEquals(0, GameSdkConfig.getsUserId());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
    }
}
