/*
 * Binds the item_lock_event layout, a LinearLayout root holding a circle image and an event text
 * view, to typed fields. inflate creates the root detached, adds it to the parent only when asked,
 * and passes it to bind. bind finds the two children by id and either builds the binding or throws
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemLockEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEventCircle;

  @NonNull
  public final AppCompatTextView tvEvent;

  private ItemLockEventBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEventCircle, @NonNull AppCompatTextView tvEvent) {
    this.rootView = rootView;
    this.ivEventCircle = ivEventCircle;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lock_event, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // iv_event_circle is checked first, so if both children are missing, the error names
      // iv_event_circle.
      id = R.id.iv_event_circle;
      AppCompatImageView ivEventCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivEventCircle == null) {
        break missingId;
      }

      id = R.id.tv_event;
      AppCompatTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemLockEventBinding((LinearLayout) rootView, ivEventCircle, tvEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
