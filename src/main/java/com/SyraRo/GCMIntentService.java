/*
 * Reuses the Worklight push message service unchanged under this app's package.
 */
package com.SyraRo;

public class GCMIntentService extends com.worklight.androidgap.push.GCMIntentService {}
