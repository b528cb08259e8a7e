/* Stand-in for the Umeng verify SDK (not served): token results, as UMTokenRet JSON. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
