package com.SyraRo;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * The launcher activity: Cordova reads config.xml, builds its web view and bridge, and loads the start page.
 */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which reads config.xml and sets launchUrl.
        loadUrl(launchUrl);
    }
}
