/*
 * Reaches into a swipe list item by fixed child positions. Child 1 wraps the item body as its
 * first child, and child 2 holds the swipe menu, whose children are LinearLayout menu entries.
 * Every method relies on that layout; other shapes throw on the casts.
 */
package com.talmerel.home.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

public class SwipeRecyclerViewUtils {

    public static View getItemBodyView(View itemView) {
        ViewGroup recyclerViewItem = (ViewGroup) itemView;
        ViewGroup viewGroup1 = (ViewGroup) recyclerViewItem.getChildAt(1);

        return viewGroup1.getChildAt(0);
    }

    /**
     * The position is the menu entry's index inside child 2, and resDrawable is resolved against
     * the item view's context.
     */
    public static void setSwipeItemBackground(View itemView, int position, int resDrawable) {
        ViewGroup recyclerViewItem = (ViewGroup) itemView;
        ViewGroup viewGroup2 = (ViewGroup) recyclerViewItem.getChildAt(2);
        LinearLayout linearLayout = (LinearLayout) viewGroup2.getChildAt(position);

        Drawable backgroundDrawable = ContextCompat.getDrawable(itemView.getContext(), resDrawable);
        linearLayout.setBackground(backgroundDrawable);
    }


    /**
     * 在LinearLayout上面套一层CardView
     */
    public static void setSwipeItemCardView(View itemView, int i, CardView cardView) {
        ViewGroup recyclerViewItem = (ViewGroup) itemView;
        ViewGroup viewGroup2 = (ViewGroup) recyclerViewItem.getChildAt(2);

        LinearLayout linearLayout = (LinearLayout) viewGroup2.getChildAt(i);

        // The entry has to leave its parent first, because a view with a parent cannot be added to
        // another one.
        viewGroup2.removeView(linearLayout);

        cardView.addView(linearLayout);

        // The card is appended at the end of the menu, so the wrapped entry moves to the last
        // position. Indices of later entries shift before any following call.
        viewGroup2.addView(cardView);

    }


    /**
     * Padding goes on the whole menu container, not on individual entries.
     */
    public static void setSwipePadding(View itemView, int left, int top, int right, int bottom) {
        ViewGroup recyclerViewItem = (ViewGroup) itemView;
        View swipeView = recyclerViewItem.getChildAt(2);
        swipeView.setPadding(left, top, right, bottom);
    }


}
