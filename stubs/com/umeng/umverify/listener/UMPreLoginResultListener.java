/* Stand-in for the Umeng verify SDK (not served): result of preparing the login page (the carrier on success). */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
