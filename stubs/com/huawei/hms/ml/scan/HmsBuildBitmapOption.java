/* Stand-in for Huawei HMS ScanKit (not served): options of ScanUtil.buildBitmap (black on white, 1-module margin). */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int margin = 1;
    public final int color = Color.BLACK;
    public final int backgroundColor = Color.WHITE;

    /**
     * No setters here, unlike the real Creator, so margin and colors never change.
     */
    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
