/*
 * Wraps a QMUI popup anchored to a view. The constructor makes taps on the anchor call show, and
 * setViewBinding inflates the content. The popup itself is built lazily on the first show from the
 * binding root, with fixed dp sizes. So setViewBinding must run before the first show; later calls
 * replace bind but not an already built popup.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

public abstract class BasePopup<B extends ViewBinding> {
    // 执行事件的View
    private final View anchorView;
    private QMUIPopup homeSelectPopup;
    private B bind;
    private final Context context;

    public BasePopup(View anchorView) {
        this.anchorView = anchorView;
        // Setting this listener replaces any click listener the anchor already had.
        anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        context = anchorView.getContext();
    }

    public void setViewBinding(Class<B> clz) {
        try {
            // Uses the generated one-argument inflate, so the root gets no parent layout params; a
            // failure is only logged and leaves bind unchanged.
            bind = (B) clz.getMethod("inflate", LayoutInflater.class).
                    invoke(null, LayoutInflater.from(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        if (homeSelectPopup == null) {
            init();
        }
        // Every show after the first reuses the same popup instance.
        homeSelectPopup.show(anchorView);
    }

    public void dismiss() {
        // Does nothing if called before show has ever built the popup.
        if (homeSelectPopup != null) {
            homeSelectPopup.dismiss();
        }
    }

    private void init() {
        // 178 dp wide, 8 dp corners, 20 dp edge margin, 70% dim, no arrow, preferring to open
        // below the anchor.
        homeSelectPopup = QMUIPopups.popup(context, SizeUtils.dp2px(178))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(bind.getRoot())
                .radius(SizeUtils.dp2px(8))
                .edgeProtection(SizeUtils.dp2px(20))
                .dimAmount(0.7f)
                .arrow(false)
                .animStyle(3).skinManager(QMUISkinManager.defaultInstance(context));
    }

    public B getBind() {
        return bind;
    }

    public Context getContext() {
        return context;
    }

}
