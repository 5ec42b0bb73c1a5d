/*
 * Tests device and app facts that the game reads through NativeBridge and Manager after startApp.
 * These cover the QQ chat intent and its failure case, meta-data lookup, fixed values of the test
 * device, file deletion, and the device id that outlives an activity restart.
 */
package com.jalnonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

public class DeviceTest extends AppTest {
    @Test
    public void qqSupportOpensTheChat() {
        startApp();
        Manager.callFunByTypeName("ConnectQQSupport", "12345");
        // The chat intent the activity started is read back, and its uin query carries the number
        // passed in.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().endsWith("uin=12345"));
        // Success is reported with an empty message.
        assertArrayEquals(new Object[]{"OnConnectQQSupport", true, ""}, last("OnConnectQQSupport"));
    }

    @Test
    public void qqSupportFailsWhenNothingOpensIt() {
        startApp();
        // With activity checks on, an intent that no activity resolves fails to start, so the
        // failure branch runs and reports false with a message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Manager.callFunByTypeName("ConnectQQSupport", "12345");
        Object[] result = last("OnConnectQQSupport");
        assertEquals(false, result[1]);
        assertFalse(((String) result[2]).isEmpty());
    }

    @Test
    public void deviceAndAppFacts() {
        startApp();
        Bundle meta = new Bundle();
        meta.putString("FUSE_AGENT", "agent7");
        meta.putInt("CHANNEL", 42);
        // The meta-data is swapped in the package manager after start, and the reads that follow
        // see it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
        assertEquals("agent7", NativeBridge.getFuseAgent("FUSE_AGENT"));
        // The int 42 comes back as the string "42", and a missing key gives "".
        assertEquals("42", Manager.getMetaStringData("CHANNEL"));
        assertEquals("agent7", new NativeBridge().getActivityInfoEx("FUSE_AGENT"));
        assertEquals("", Manager.getMetaStringData("MISSING"));

        // These are the values expected on Robolectric's default device: no notch, no push token,
        // and US English with a three-letter language code.
        assertEquals("1.0", NativeBridge.getVersion());
        assertEquals(1, NativeBridge.getDeviceOrientation());
        assertFalse(NativeBridge.isInstallOnSDCard(activity.getPackageName()));
        assertTrue(NativeBridge.getFreeDiskSpace() >= 0);
        assertTrue(NativeBridge.getExternalStorageDirectory().endsWith("/"));
        assertEquals(0, NativeBridge.getNotchHeight());
        assertEquals("", NativeBridge.getXingeToken());
        assertEquals("US", Manager.getCountryName());
        assertEquals("eng", Manager.getLanguage());
    }

    @Test
    public void filesAreDeleted() throws IOException {
        startApp();
        File byPath = File.createTempFile("save", ".dat");
        NativeBridge.deleteFileWithPath(byPath.getPath());
        assertFalse(byPath.exists());

        // The file is made under the external storage root, where deleteFileInStorageDirectory
        // resolves a bare name.
        File inStorage = new File(Environment.getExternalStorageDirectory(), "cache.dat");
        inStorage.getParentFile().mkdirs();
        assertTrue(inStorage.createNewFile());
        NativeBridge.deleteFileInStorageDirectory("cache.dat");
        assertFalse(inStorage.exists());
    }

    @Test
    public void deviceIdIsKeptUntilUpdated() {
        startApp();
        String id = NativeBridge.getDeviceUUID();
        assertEquals(id, NativeBridge.getDeviceUUID());
        // The id survives destroying and restarting the activity because it is kept in shared
        // preferences, not in the activity.
        controller.pause().stop().destroy();
        startApp();
        assertEquals(id, NativeBridge.getDeviceUUID());

        // updateDeviceUUID stores a new random id, and later reads return that id.
        String renewed = NativeBridge.updateDeviceUUID();
        assertNotEquals(id, renewed);
        assertEquals(renewed, NativeBridge.getDeviceUUID());
    }
}
