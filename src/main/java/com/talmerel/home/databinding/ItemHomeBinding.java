/*
 * Binds the item_home layout, a ConstraintLayout holding a name text view and a detail text view.
 * inflate inflates the layout and passes the result to bind. bind resolves tv_home_detail, then
 * tv_home_name, and stores both with the root. bind also works on a view inflated elsewhere, as
 * long as both IDs are present under it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHomeDetail;

  @NonNull
  public final AppCompatTextView tvHomeName;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHomeDetail, @NonNull AppCompatTextView tvHomeName) {
    this.rootView = rootView;
    this.tvHomeDetail = tvHomeDetail;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_home_detail is looked up before tv_home_name, so if both are absent the error names
      // tv_home_detail.
      id = R.id.tv_home_detail;
      AppCompatTextView tvHomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDetail == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      AppCompatTextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      return new ItemHomeBinding((ConstraintLayout) rootView, tvHomeDetail, tvHomeName);
    }
    // On a failed lookup, the numeric id is turned into a resource name of the form
    // package:id/entry before going into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
