/*
 * Covers the start path. launch walks the splash screen, the permission page and a granted
 * settings screen to the main activity, whose home list must show its first section within 10 s.
 * The second test checks that the permission page opens the all-files settings screen and ignores
 * Back. It also checks that the page finishes with RESULT_CANCELED when the user returns without
 * granting.
 */
package com.calbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.calbenex.app.view.PermissDescriptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ServerTestBase {

    @Test
    public void splashGoesThroughThePermissionPageToTheFilledHomeTab() throws Exception {
        Activity main = StartApp.launch();
        assertTrue(StartApp.waitForHome(main, 10000));
    }

    @Test
    public void permissionPageAsksForAllFilesAccessAndSwallowsBack() {
        // MODE_IGNORED means access is not yet granted, which is the state in which the page is
        // expected to open the settings screen on setup.
        StartApp.setStorageManager(android.app.AppOpsManager.MODE_IGNORED);
        Activity permission = Robolectric.buildActivity(PermissDescriptionActivity.class).setup().get();
        Intent settings = shadowOf(permission).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertTrue(permission.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(permission.isFinishing());
        // back from the settings screen without granting
        shadowOf(permission).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(permission).getResultCode());
        assertTrue(permission.isFinishing());
    }
}
