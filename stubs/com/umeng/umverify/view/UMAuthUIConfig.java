/* Stand-in for the Umeng verify SDK (not served): style of the one-tap login page; the stand-in page applies the
 * switch-account and login-toast switches and keeps the rest. */
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    private final Map<String, Object> values;

    UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public boolean isSwitchAccHidden() {
        return Boolean.TRUE.equals(values.get("switchAccHidden"));
    }

    public boolean isLogBtnToastHidden() {
        return Boolean.TRUE.equals(values.get("logBtnToastHidden"));
    }

    public static class Builder {
        private final Map<String, Object> v = new HashMap<>();

        private Builder put(String key, Object value) {
            v.put(key, value);
            return this;
        }

        public Builder setAuthPageActIn(String enter, String exit) {
            return put("authPageActIn", new String[]{enter, exit});
        }

        public Builder setAuthPageActOut(String enter, String exit) {
            return put("authPageActOut", new String[]{enter, exit});
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("switchAccHidden", hidden);
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return put("logBtnToastHidden", hidden);
        }

        public Builder setStatusBarUIFlag(int flag) {
            return put("statusBarUIFlag", flag);
        }

        public Builder setLightColor(boolean light) {
            return put("lightColor", light);
        }

        public Builder setWebNavTextSizeDp(int size) {
            return put("webNavTextSizeDp", size);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return put("vendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return put("vendorPrivacySuffix", suffix);
        }

        public Builder setPageBackgroundPath(String path) {
            return put("pageBackgroundPath", path);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return put("logBtnBackgroundPath", path);
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(v));
        }
    }
}
