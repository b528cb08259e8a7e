/*
 * Binds the template fragment layout: a ConstraintLayout root that holds a TransferView empty
 * layout and a Toolbar, both required. Inflation passes the tree to bind, which looks up
 * empty_layout first and toolbar second and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentTemplateBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TransferView emptyLayout;

@NonNull
public final Toolbar toolbar;

private FragmentTemplateBinding(@NonNull ConstraintLayout rootView,
    @NonNull TransferView emptyLayout, @NonNull Toolbar toolbar) {
  this.rootView = rootView;
  this.emptyLayout = emptyLayout;
  this.toolbar = toolbar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_template, parent, false);
  // attachToParent true requires a non-null parent, otherwise addView throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTemplateBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.empty_layout;
    // The result type is inferred from the variable, so a view with this id that is not a
    // TransferView fails with ClassCastException rather than taking the break.
    TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
    if (emptyLayout == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // The cast requires the layout's top element to be a ConstraintLayout, otherwise
    // ClassCastException.
    return new FragmentTemplateBinding((ConstraintLayout) rootView, emptyLayout, toolbar);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
