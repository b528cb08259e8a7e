/*
 * Binds the item_popup_tab_home_manage layout: a FrameLayout root wrapping one text view that
 * shows a home name. Both inflate overloads end in bind. bind looks up tv_home_name and either
 * builds the binding or throws naming the missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemPopupTabHomeManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null by construction, because bind checks it before calling the constructor.
   */
  @NonNull
  public final AppCompatTextView tvHomeName;

  private ItemPopupTabHomeManageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvHomeName) {
    this.rootView = rootView;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupTabHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupTabHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but told not to attach. The manual add below
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_tab_home_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupTabHomeManageBinding bind(@NonNull View rootView) {
    // Labeled block: reaching its end without returning means tv_home_name was absent.
    int id;
    missingId: {
      id = R.id.tv_home_name;
      AppCompatTextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      return new ItemPopupTabHomeManageBinding((FrameLayout) rootView, tvHomeName);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
