/*
 * Callbacks for when a string-identified view is dismissed or skipped.
 */
package com.talmerel.arch.view.custom.guidview;

public interface DismissListener {
    void onDismiss(String view);
    void onSkipped(String view);
}
