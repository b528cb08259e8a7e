/* Replacement for AndroidPicker (not served): which time wheels a TimeWheelLayout shows. */
package com.github.gzuliyujiang.wheelpicker.annotation;

public @interface TimeMode {
    int HOUR_24_NO_SECOND = 0;
    int HOUR_24_HAS_SECOND = 1;
}
