/*
 * Callback that receives a view once it has been inflated.
 */
package com.talmerel.arch.view.custom.guidview;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
