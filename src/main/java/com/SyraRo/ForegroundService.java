/*
 * Reuses the Worklight foreground service unchanged under this app's package.
 */
package com.SyraRo;

import com.worklight.androidgap.WLForegroundService;

public class ForegroundService extends WLForegroundService {}
