/*
 * Binds the item_lifecycle layout, a LinearLayout root around one text view, to a typed field.
 * Both inflate overloads pass the inflated root to bind, which looks up tv_lifecycle. It either
 * wraps the root and text view in a new binding or throws with the id's resource name.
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

public final class ItemLifecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLifecycle;

  private ItemLifecycleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLifecycle) {
    this.rootView = rootView;
    this.tvLifecycle = tvLifecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemLifecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lifecycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifecycleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only one id is looked up, so a failure always names tv_lifecycle.
      id = R.id.tv_lifecycle;
      AppCompatTextView tvLifecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifecycle == null) {
        break missingId;
      }

      return new ItemLifecycleBinding((LinearLayout) rootView, tvLifecycle);
    }
    // getResourceName maps the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
