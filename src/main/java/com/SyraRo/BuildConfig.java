package com.SyraRo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
