/* Stand-in for Huawei HMS ScanKit (not served): which code types a scan accepts. */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int scanTypes;

    HmsScanAnalyzerOptions(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int types;

        public Creator setHmsScanTypes(int type, int... more) {
            types = type;
            for (int t : more) types |= t;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(types);
        }
    }
}
