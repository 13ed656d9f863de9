/*
 * Starts the app through its launcher intent and performs Cordova's bridge start-up by hand. A
 * gap_init prompt sent to the web chrome client returns the bridge secret, and the _cordovaNative
 * interface is then called with that secret, as cordova.js would. Each test asks DraroVanPlugin to
 * act on a package name. It then checks which activity was started and the reply queued for the
 * page.
 */
package com.SyraRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.apache.cordova.ExposedJsApi;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the app from the launcher and calls the plugin as the page's cordova.js does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is sent as the JSON argument array, and the missing-app test expects the same text back
     * as the error payload.
     */
    private static final String MEMO = "[\"App not installed\"]";

    private Activity activity;
    private ExposedJsApi bridge;
    /**
     * Cordova's exec rejects any other value, so launch must read this before any test calls the
     * bridge.
     */
    private int secret;

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.SyraRo");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The Cordova web view is the first child of the activity's content view.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        JsPromptResult result = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient()
                .onJsPrompt(webView, "https://localhost/index.html", "", "gap_init:0", result);
        secret = Integer.parseInt(result.getStringResult());
        bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
    }

    @Test
    public void opensAnInstalledAppWithTheExtra() throws Exception {
        ComponentName main = new ComponentName("com.example.shop", "com.example.shop.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Gives the package an activity with a MAIN/LAUNCHER filter, which the test expects to be
        // started.
        packages.addIntentFilterForActivity(main, filter);

        // The arguments are the plugin service, the action (here a package name), the callback id
        // and the argument text. exec returns the messages queued for the page.
        String queued = bridge.exec(secret, "DraroVanPlugin", "com.example.shop", "DraroVanPlugin1", MEMO);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertEquals("123456", started.getStringExtra("name"));
        // In Cordova's queue encoding, S01 marks a success result with status OK and no kept
        // callback, for callback DraroVanPlugin1.
        assertTrue(queued, queued.contains("S01 DraroVanPlugin1"));
    }

    @Test
    public void tellsThePageWhenTheAppIsMissing() throws Exception {
        String queued = bridge.exec(secret, "DraroVanPlugin", "com.example.missing", "DraroVanPlugin2", MEMO);

        // F09 marks a failure with status ERROR, and s prefixes a string payload.
        assertTrue(queued, queued.contains("F09 DraroVanPlugin2 s" + MEMO));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
