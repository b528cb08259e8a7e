/*
 * Binds fragment_super_mkey_device_select, rooted at a NestedScrollView, to its confirm button and
 * to a RecyclerView found below the root by id. inflate builds the tree and calls bind. bind looks
 * up btn_confirm before rv_super_mkey_select and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding always has both fields set.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentSuperMkeyDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final RecyclerView rvSuperMkeySelect;

  private FragmentSuperMkeyDeviceSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirm, @NonNull RecyclerView rvSuperMkeySelect) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvSuperMkeySelect = rvSuperMkeySelect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperMkeyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperMkeyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent separately,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_super_mkey_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperMkeyDeviceSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_super_mkey_select;
      RecyclerView rvSuperMkeySelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSuperMkeySelect == null) {
        break missingId;
      }

      return new FragmentSuperMkeyDeviceSelectBinding((NestedScrollView) rootView, btnConfirm,
          rvSuperMkeySelect);
    }
    // Example: if btn_confirm exists but rv_super_mkey_select does not, the second check breaks
    // out with id still equal to R.id.rv_super_mkey_select, and that id's resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
