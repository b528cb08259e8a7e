/*
 * Binds the layout_lock_card_add_user_card layout, exposing its LinearLayout root and the one
 * FormEditView with id et_auth_name. Inflation and direct binding both end in bind, which rejects
 * a root lacking that child with a NullPointerException naming the id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormEditView;

public final class LayoutLockCardAddUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etAuthName;

  private LayoutLockCardAddUserCardBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etAuthName) {
    this.rootView = rootView;
    this.etAuthName = etAuthName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockCardAddUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockCardAddUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields parent-aware layout params without attaching; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_lock_card_add_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockCardAddUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      // Reached only after et_auth_name was found; a root that is not a LinearLayout makes the
      // cast throw.
      return new LayoutLockCardAddUserCardBinding((LinearLayout) rootView, etAuthName);
    }
    // With a single lookup, id can only be R.id.et_auth_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
