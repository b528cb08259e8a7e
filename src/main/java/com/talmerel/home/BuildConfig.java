package com.talmerel.home;

/**
 * Build constants, as the build would generate them for the release flavour.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.talmerel.home";
    /**
     * Shows the stream pull time on the spyhole live page; a diagnostic, off in release.
     */
    public static final boolean SPYHOLE_OPEN_WAIT_TIME = false;
    /**
     * WeChat mini program type of shared keys and devices: 0 release, 1 test, 2 preview.
     */
    public static final int WX_MINIPROGRAM_TYPE = 0;
}
