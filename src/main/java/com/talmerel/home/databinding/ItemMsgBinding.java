/*
 * Binds the item_msg layout, rooted at a CardView, to two image views, a LinearLayout and three
 * text views. A holder comes either from inflate, which builds the tree from R.layout.item_msg, or
 * from bind on an existing tree. Either way, bind checks that all six children exist before
 * creating the holder, so every public field is non-null for the holder's life.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Fields are public final and set once in the constructor; callers read them directly instead of
   * calling findViewById.
   */
  @NonNull
  public final AppCompatImageView ivTipsDot;

  @NonNull
  public final AppCompatImageView ivVisitorRvIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView tvMsgState;

  @NonNull
  public final AppCompatTextView tvMsgTime;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  /**
   * Private constructor; only bind creates instances.
   */
  private ItemMsgBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivTipsDot,
      @NonNull AppCompatImageView ivVisitorRvIcon, @NonNull LinearLayout ll,
      @NonNull AppCompatTextView tvMsgState, @NonNull AppCompatTextView tvMsgTime,
      @NonNull AppCompatTextView tvMsgTitle) {
    this.rootView = rootView;
    this.ivTipsDot = ivTipsDot;
    this.ivVisitorRvIcon = ivVisitorRvIcon;
    this.ll = ll;
    this.tvMsgState = tvMsgState;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Six lookups in declaration order; the first null ends the block with id naming that view,
    // and later views are never checked. If ll and tv_msg_time are both absent, only ll is
    // reported.
    missingId: {
      id = R.id.iv_tips_dot;
      AppCompatImageView ivTipsDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDot == null) {
        break missingId;
      }

      id = R.id.iv_visitor_rv_icon;
      AppCompatImageView ivVisitorRvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorRvIcon == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast on assignment, so a view with this ID that is
      // not a LinearLayout throws ClassCastException.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_msg_state;
      AppCompatTextView tvMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgState == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      AppCompatTextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      return new ItemMsgBinding((CardView) rootView, ivTipsDot, ivVisitorRvIcon, ll, tvMsgState,
          tvMsgTime, tvMsgTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
