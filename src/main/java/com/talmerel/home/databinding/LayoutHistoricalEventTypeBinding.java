/*
 * Wraps the layout_historical_event_type layout, whose root is itself a RecyclerView, so there are
 * no children to look up; both inflate overloads end in bind, which only null-checks and casts
 * that root.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class LayoutHistoricalEventTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutHistoricalEventTypeBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoricalEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoricalEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set layout params for it while leaving the root detached;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_historical_event_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoricalEventTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new LayoutHistoricalEventTypeBinding((RecyclerView) rootView);
  }
}
