/*
 * TipsDialogFragment calls this when a loading tip closes without going through hideTips.
 */
package com.dalbezo.arch.fragment;

public interface OnTipsDialogOutCancelListener {
    void onCancel();
}
