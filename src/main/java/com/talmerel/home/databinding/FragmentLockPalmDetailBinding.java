/*
 * Binds the fragment_lock_palm_detail layout, whose root is a NestedScrollView, into five typed
 * fields: a save button, an editable form field, two form text views and a plain text view.
 * Callers create it through inflate, which inflates and then calls bind, or pass an existing tree
 * to bind. bind looks up the five ids in a fixed order and throws for the first one it cannot
 * find, so a partly built object is never returned.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

/**
 * Holds references only and adds no behaviour; the views still belong to the tree under getRoot.
 */
public final class FragmentLockPalmDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final FormEditView etFaceName;

  @NonNull
  public final FormTextView tvCreatePersonName;

  @NonNull
  public final FormTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvUserType;

  /**
   * Private, and fed only by bind after every lookup has returned a non-null view.
   */
  private FragmentLockPalmDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnSave, @NonNull FormEditView etFaceName,
      @NonNull FormTextView tvCreatePersonName, @NonNull FormTextView tvCreateTime,
      @NonNull AppCompatTextView tvUserType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etFaceName = etFaceName;
    this.tvCreatePersonName = tvCreatePersonName;
    this.tvCreateTime = tvCreateTime;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPalmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPalmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the caller choose: with attachToParent false the root is
    // returned unattached, and with it true it is added to parent, which must then not be null.
    View root = inflater.inflate(R.layout.fragment_lock_palm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPalmDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of the blocks below decides which id is reported when several views are missing:
    // btn_save comes first and tv_user_type last.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_face_name;
      FormEditView etFaceName = ViewBindings.findChildViewById(rootView, id);
      if (etFaceName == null) {
        break missingId;
      }

      id = R.id.tv_create_person_name;
      FormTextView tvCreatePersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePersonName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      FormTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      AppCompatTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a NestedScrollView; any other root type
      // throws ClassCastException.
      return new FragmentLockPalmDetailBinding((NestedScrollView) rootView, btnSave, etFaceName,
          tvCreatePersonName, tvCreateTime, tvUserType);
    }
    // Resolves the id of the failed lookup to its resource name so the NullPointerException
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
