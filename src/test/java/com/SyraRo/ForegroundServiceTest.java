/*
 * Checks under Robolectric that the manifest registers a service named
 * com.SyraRo.ForegroundService, and that once created and started it stays in the foreground with
 * a notification titled by the app_name string.
 */
package com.SyraRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void runsInTheForegroundUnderTheAppsName() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is looked up by its class name as a string, so resolveService finds it only
        // through a manifest entry.
        Intent start = new Intent().setClassName(app, "com.SyraRo.ForegroundService");
        assertNotNull(app.getPackageManager().resolveService(start, 0));

        // startCommand(0, 1) passes no flags and start id 1, as one startService call would.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The service must still be in the foreground after onStartCommand returns.
        assertFalse(shadowOf(service).isForegroundStopped());
        // EXTRA_TITLE holds a CharSequence, so it is turned into a String before comparison.
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
