/*
 * Holds typed references to the fragment_lock_card_user_add layout, which needs two children: a
 * confirm-and-save button and a form row for the card type. inflate builds the tree and passes its
 * root to bind. bind looks up both children in order and either returns the holder rooted at a
 * NestedScrollView or throws a NullPointerException naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockCardUserAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormTextView ftvCardType;

  /**
   * Private, so the only way to get an instance is through bind, after both views have been found.
   */
  private FragmentLockCardUserAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvCardType) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.ftvCardType = ftvCardType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockCardUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockCardUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned and bound. When attachToParent is true,
    // the root is added to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_lock_card_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockCardUserAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because id is set right before each search, a missing btn_confirm_and_save stops the block
    // at once. ftv_card_type is then never searched, and the message names the button.
    missingId: {
      id = R.id.btn_confirm_and_save;
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
        break missingId;
      }

      id = R.id.ftv_card_type;
      FormTextView ftvCardType = ViewBindings.findChildViewById(rootView, id);
      if (ftvCardType == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; otherwise this cast throws ClassCastException
      // even though both children were found.
      return new FragmentLockCardUserAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          ftvCardType);
    }
    // Reached only after a break. The resource name of the failed id, in package:id/entry form, is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
