/*
 * Binds the fragment_cabinet_lock_safe_set layout: inflate builds the view tree and passes its
 * root to bind, which looks up a switch form and an included sub-layout by id and wraps them, with
 * the FrameLayout root, in one holder of final references. Callers either inflate a fresh tree or
 * call bind on a tree inflated elsewhere, and both paths end in the same lookups.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormSwitchButton;

public final class FragmentCabinetLockSafeSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormSwitchButton formOpenMode;

  /**
   * Holds the binding of the included sub-layout rather than its raw view, so that sub-layout's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutCabinetLockSafeSetLedControlBinding layoutLedControl;

  private FragmentCabinetLockSafeSetBinding(@NonNull FrameLayout rootView,
      @NonNull FormSwitchButton formOpenMode,
      @NonNull LayoutCabinetLockSafeSetLedControlBinding layoutLedControl) {
    this.rootView = rootView;
    this.formOpenMode = formOpenMode;
    this.layoutLedControl = layoutLedControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockSafeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockSafeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_safe_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockSafeSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.form_open_mode;
      FormSwitchButton formOpenMode = ViewBindings.findChildViewById(rootView, id);
      if (formOpenMode == null) {
        break missingId;
      }

      id = R.id.layout_led_control;
      View layoutLedControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutLedControl == null) {
        break missingId;
      }
      // The nested binding is made from the found view before the outer one is built, so the
      // constructor receives it ready to use.
      LayoutCabinetLockSafeSetLedControlBinding binding_layoutLedControl = LayoutCabinetLockSafeSetLedControlBinding.bind(layoutLedControl);

      return new FragmentCabinetLockSafeSetBinding((FrameLayout) rootView, formOpenMode,
          binding_layoutLedControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
