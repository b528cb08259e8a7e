/*
 * Holds typed references to the views of the activity_auth layout: a RelativeLayout root with a
 * Button, an EditText and an ImageView. Both inflate overloads end in bind, which looks up each
 * child by id once and hands them to the private constructor. Every instance therefore has all
 * three views, or bind throws and no instance is created. The fields are final, so callers take
 * getRoot and the public views once and nothing here changes afterwards.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button authBtn;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView phone;

  private ActivityAuthBinding(@NonNull RelativeLayout rootView, @NonNull Button authBtn,
      @NonNull EditText etNumber, @NonNull ImageView phone) {
    this.rootView = rootView;
    this.authBtn = authBtn;
    this.etNumber = etNumber;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout params
    // and the returned view is the layout's own root. That root is then added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.auth_btn;
      Button authBtn = ViewBindings.findChildViewById(rootView, id);
      if (authBtn == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast runs only after all three children were found; a root of another type throws
      // ClassCastException here.
      return new ActivityAuthBinding((RelativeLayout) rootView, authBtn, etNumber, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
