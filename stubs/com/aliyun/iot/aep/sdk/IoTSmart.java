/* Stand-in for the Aliyun IoT AEP SDK (not served): IoTSmart keeps the init config, language and scope it is given. */
package com.aliyun.iot.aep.sdk;

import android.app.Application;

public class IoTSmart {

    private static InitConfig config;
    private static String language, productScope;
    private static boolean debug;

    public static class InitConfig {
        int regionType;

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }
    }

    /**
     * Only keeps the config and ignores the application, which the real IoTSmart.init uses to
     * start the SDK.
     */
    public static void init(Application application, InitConfig initConfig) {
        config = initConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setLanguage(String lang) {
        language = lang;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setProductScope(String scope) {
        productScope = scope;
    }

    /** Short id of the region chosen at init: region type 0 is mainland China, any other the overseas site. */
    public static String getShortRegionId() {
        return config == null || config.regionType == 0 ? "cn" : "sg";
    }
}
