package com.dalbezo.arch.ui.dialog.popup;

import android.content.Context;

/**
 * QMUI's popup, with its builder methods returning this type.
 */
public class QMUINormalPopup extends com.qmuiteam.qmui.widget.popup.QMUINormalPopup<QMUINormalPopup> {
    /**
     * Width and height are handed to QMUI's popup unchanged.
     */
    public QMUINormalPopup(Context context, int width, int height) {
        super(context, width, height);
    }
}
