/*
 * Drives the push service the way the push host does. Each test first checks that the intent
 * resolves to a service registered in the manifest. It then runs that service's onHandleIntent
 * through Robolectric and reads back the notifications recorded by the shadow NotificationManager.
 * A text message must become one notification with the push title and push icon. An intent with no
 * text must post nothing.
 */
package com.SyraRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Delivers push messages to the app's push service as the push host does. */
@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
    /**
     * Robolectric builds a new Application for each test, so notifications recorded in one test
     * are not seen in the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> deliver(Intent push) {
        assertNotNull(app.getPackageManager().resolveService(push, 0));
        // handleIntent runs onHandleIntent on the calling thread, so its notifications are already
        // recorded when the next line reads them.
        Robolectric.buildIntentService(GCMIntentService.class, push).handleIntent();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void showsAMessage() throws Exception {
        // Proves the manifest declares the app's C2D_MESSAGE permission, because getPermissionInfo
        // throws NameNotFoundException otherwise.
        assertNotNull(app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));

        List<Notification> posted = deliver(new Intent().setClassName(app, "com.SyraRo.GCMIntentService")
                .putExtra("message", "Your order has shipped"));

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.push_notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order has shipped", notification.extras.getString(Notification.EXTRA_TEXT));
        // The small icon must come from the push drawable resource id.
        assertEquals(R.drawable.push, notification.getSmallIcon().getResId());
    }

    @Test
    public void showsNothingWithoutMessageText() {
        // The intent has no message extra at all, so even an empty notification would fail this
        // check.
        assertTrue(deliver(new Intent().setClassName(app, "com.SyraRo.GCMIntentService")).isEmpty());
    }
}
