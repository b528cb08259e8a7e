package com.talmerel.home.utils.umeng.config;

/**
 * Styles the one-tap login page before it is shown, and lets go of it afterwards.
 */
public interface AuthPageConfig {

    void configAuthPage();

    /**
     * Once released, BaseUIConfig's configAuthPage does nothing.
     */
    void release();
}
