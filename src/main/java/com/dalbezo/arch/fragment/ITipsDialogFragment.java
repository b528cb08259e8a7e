/*
 * Contract for a single tip dialog that shows loading, success, fail and info tips from either a
 * string or a string resource id, and can hide them or report whether one is showing. The loading
 * variants can take a cancel flag, and the other variants take a dismiss listener.
 */
package com.dalbezo.arch.fragment;

import android.content.DialogInterface;

interface ITipsDialogFragment {
    void showTipsLoading(String message);

    void showTipsLoading(int resId);

    void showTipsLoading(String message, boolean cancel);

    void showTipsLoading(int resId, boolean cancel);

    void showTipsSuccess(String message, DialogInterface.OnDismissListener onDismissListener);

    void showTipsSuccess(int resId, DialogInterface.OnDismissListener onDismissListener);

    void showTipsFail(String message, DialogInterface.OnDismissListener onDismissListener);

    void showTipsFail(int resId, DialogInterface.OnDismissListener onDismissListener);

    void showTipsInfo(String message, DialogInterface.OnDismissListener onDismissListener);

    void showTipsInfo(int resId, DialogInterface.OnDismissListener onDismissListener);

    void hideTips();

    boolean isTipsShowing();
}
