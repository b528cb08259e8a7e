package com.talmerel.home.utils.umeng;

/**
 * Constants of the one-tap login page.
 */
public class Constant {

    /**
     * Layout of the one-tap login page; the app uses the full-screen portrait page.
     */
    public enum UI_TYPE {
        /**
         * This is the only layout, and BaseUIConfig builds the full-screen portrait page.
         */
        FULL_PORT
    }
}
