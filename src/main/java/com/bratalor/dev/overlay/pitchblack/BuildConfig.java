package com.bratalor.dev.overlay.pitchblack;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
