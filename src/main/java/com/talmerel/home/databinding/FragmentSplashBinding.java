/*
 * Binds the fragment_splash layout, a ConstraintLayout root with an image view and a LinearLayout.
 * Unlike the other children, cl is not looked up: bind casts the root itself into it, so cl and
 * getRoot return the same object. The inflate overloads produce the tree and delegate to bind,
 * which throws naming the first missing child ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivLite;

  @NonNull
  public final LinearLayout llLite;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivLite, @NonNull LinearLayout llLite) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivLite = ivLite;
    this.llLite = llLite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById skips the view it is given, so the root is taken directly.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_lite;
      AppCompatImageView ivLite = ViewBindings.findChildViewById(rootView, id);
      if (ivLite == null) {
        break missingId;
      }

      id = R.id.ll_lite;
      LinearLayout llLite = ViewBindings.findChildViewById(rootView, id);
      if (llLite == null) {
        break missingId;
      }

      // rootView and cl are the same instance, passed once as the binding's root and once as the
      // public field.
      return new FragmentSplashBinding((ConstraintLayout) rootView, cl, ivLite, llLite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
