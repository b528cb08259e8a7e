/*
 * Binds a layout with a LinearLayout root and four required children, a RadiusImageView and three
 * AppCompatTextViews, exposing them as final fields. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by id in order and returns a binding only when all four
 * exist, otherwise it throws naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class LayoutTabUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivHead;

  /**
   * Typed as AppCompatTextView whatever its name prefix suggests, so callers get text view methods
   * on it, not layout ones.
   */
  @NonNull
  public final AppCompatTextView rlEditEmail;

  @NonNull
  public final AppCompatTextView rlEditMobile;

  @NonNull
  public final AppCompatTextView rlEditNickname;

  private LayoutTabUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivHead, @NonNull AppCompatTextView rlEditEmail,
      @NonNull AppCompatTextView rlEditMobile, @NonNull AppCompatTextView rlEditNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlEditEmail = rlEditEmail;
    this.rlEditMobile = rlEditMobile;
    this.rlEditNickname = rlEditNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; the parent still supplies
    // layout params when it is given.
    View root = inflater.inflate(R.layout.layout_tab_user_info, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. With rl_edit_mobile absent, rl_edit_nickname is never
    // searched, id stays rl_edit_mobile, and the thrown message names that entry.
    missingId: {
      id = R.id.iv_head;
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_edit_email;
      AppCompatTextView rlEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEditEmail == null) {
        break missingId;
      }

      id = R.id.rl_edit_mobile;
      AppCompatTextView rlEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditMobile == null) {
        break missingId;
      }

      id = R.id.rl_edit_nickname;
      AppCompatTextView rlEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlEditNickname == null) {
        break missingId;
      }

      // The three AppCompatTextViews share a type, so reordering these arguments would compile but
      // cross the fields; the root must also be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutTabUserInfoBinding((LinearLayout) rootView, ivHead, rlEditEmail,
          rlEditMobile, rlEditNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
