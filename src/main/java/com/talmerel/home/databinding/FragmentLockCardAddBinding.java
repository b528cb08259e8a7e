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

public final class FragmentLockCardAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormTextView ftvCardType;

  /**
   * Holds a nested binding rather than a view, built from the view with the id layout_user.
   */
  @NonNull
  public final LayoutLockCardAddUserCardBinding layoutUser;

  private FragmentLockCardAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvCardType,
      @NonNull LayoutLockCardAddUserCardBinding layoutUser) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.ftvCardType = ftvCardType;
    this.layoutUser = layoutUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockCardAddBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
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

      // If layout_user is missing, the error names it even though btn_confirm_and_save and
      // ftv_card_type were already found; none of the views found so far are kept.
      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is confirmed non-null, and its result
      // rather than the raw view is passed to the constructor.
      LayoutLockCardAddUserCardBinding binding_layoutUser = LayoutLockCardAddUserCardBinding.bind(layoutUser);

      return new FragmentLockCardAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          ftvCardType, binding_layoutUser);
    }
    // getResourceName gives the package:type/entry name for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
