/*
 * Holds the item_message_exigency_select_status layout, a LinearLayout with three text views.
 * inflate builds the tree, and bind looks up each text view by ID, either returning the binding or
 * throwing on the first one that is absent.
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

public final class ItemMessageExigencySelectStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvConfirmed;

  @NonNull
  public final AppCompatTextView tvUnconfirmed;

  /**
   * Reached only from bind after all three lookups succeed, so the three public fields are never
   * null.
   */
  private ItemMessageExigencySelectStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvConfirmed,
      @NonNull AppCompatTextView tvUnconfirmed) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvConfirmed = tvConfirmed;
    this.tvUnconfirmed = tvUnconfirmed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExigencySelectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExigencySelectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent. The manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_exigency_select_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExigencySelectStatusBinding bind(@NonNull View rootView) {
    int id;
    // The order tv_all, tv_confirmed, tv_unconfirmed decides which ID is reported. If tv_all and
    // tv_unconfirmed are both absent, the break happens at tv_all, and the message names only that
    // view.
    missingId: {
      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      AppCompatTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_unconfirmed;
      AppCompatTextView tvUnconfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconfirmed == null) {
        break missingId;
      }

      return new ItemMessageExigencySelectStatusBinding((LinearLayout) rootView, tvAll, tvConfirmed,
          tvUnconfirmed);
    }
    // Converts the ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
