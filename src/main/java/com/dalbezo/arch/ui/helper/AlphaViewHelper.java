package com.dalbezo.arch.ui.helper;

import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaViewHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaViewInf;

/**
 * Lowers a view's alpha while it is pressed or disabled (QMUI's helper).
 */
public class AlphaViewHelper extends QMUIAlphaViewHelper {

    /**
     * A view that lets its press / disable alpha change be switched.
     */
    public interface IAlphaView extends QMUIAlphaViewInf {
    }

    /**
     * The target is the view whose alpha this helper lowers.
     */
    public AlphaViewHelper(View target) {
        super(target);
    }
}
