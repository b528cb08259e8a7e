/*
 * Creates QMUIPopup instances for a given direction; listPopup puts a CommonAdapter into a
 * MaxHeightRecyclerView with a vertical linear layout, caps its height at maxHeight, turns off the
 * built-in vertical scroll bar and over-scroll effect, and attaches a QMUI draggable scroll bar
 * that stays visible instead of fading.
 */
package com.talmerel.arch.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.view.custom.MaxHeightRecyclerView;
import com.qmuiteam.qmui.recyclerView.QMUIRVDraggableScrollBar;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class PopupUtils {

    public static QMUIPopup popup(Context context, int direction) {
        return new QMUIPopup(context, direction, -2);
    }


    public static <E, B extends ViewBinding> QMUIPopup listPopup(Context context, int direction, int maxHeight, CommonAdapter<E, B> adapter) {

        MaxHeightRecyclerView view = new MaxHeightRecyclerView(context);
        view.setAdapter(adapter);
        view.setVerticalScrollBarEnabled(false);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setMaxHeight(maxHeight);
        view.setLayoutManager(new LinearLayoutManager(context));
        QMUIRVDraggableScrollBar scrollBar = new QMUIRVDraggableScrollBar(0,0,0);
        scrollBar.setEnableScrollBarFadeInOut(false);
        // Attached after the adapter and layout manager are set, and shown in place of the
        // disabled built-in scroll bar.
        scrollBar.attachToRecyclerView(view);
        return popup(context, direction).view(view);
    }
}
