/*
 * Package-private contract for tip dialogs. It covers success, fail and info tips given as a
 * resource id or as text with a dismiss listener, loading tips with an optional isOutCancel flag,
 * and ways to hide a tip and check whether one is showing.
 */
package com.talmerel.arch.fragment;

import android.content.DialogInterface;

interface ITipsDialogFragment
{
    void showTipsSuccess(int resId, DialogInterface.OnDismissListener listener);
    
    void showTipsSuccess(String tips, DialogInterface.OnDismissListener listener);
    
    void showTipsFail(int resId, DialogInterface.OnDismissListener listener);
    
    void showTipsFail(String tips, DialogInterface.OnDismissListener listener);
    
    void showTipsInfo(int resId, DialogInterface.OnDismissListener listener);
    
    void showTipsInfo(String tips, DialogInterface.OnDismissListener listener);
    
    void showTipsLoading(int resId);
    
    void showTipsLoading(int resId, boolean isOutCancel);
    
    void showTipsLoading(String tips);
    
    void hideTips();
    
    boolean tipsIsShow();
    
}
