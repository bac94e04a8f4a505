package com.zendanex.jiwai;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
