/*
 * Holds typed references to the views of the fragment_lock_card_detail layout: a save button, an
 * editable card-name form field, and two read-only form rows for the creator's name and the
 * creation time. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id and builds the holder, or throws naming the first child it could
 * not find. getRoot returns the NestedScrollView that callers place on screen.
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
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockCardDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final FormEditView etCardName;

  @NonNull
  public final FormTextView tvCreatePersonName;

  @NonNull
  public final FormTextView tvCreateTime;

  private FragmentLockCardDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnSave, @NonNull FormEditView etCardName,
      @NonNull FormTextView tvCreatePersonName, @NonNull FormTextView tvCreateTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCardName = etCardName;
    this.tvCreatePersonName = tvCreatePersonName;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout root rather than parent,
    // which is the view bind expects. Parent is still used to build matching layout params.
    // Attaching is done by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_lock_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockCardDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id holding
    // the first view that was not found. The return at the end is the only other way out of the
    // block.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      FormEditView etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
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

      // The cast only succeeds if the layout's root is a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new FragmentLockCardDetailBinding((NestedScrollView) rootView, btnSave, etCardName,
          tvCreatePersonName, tvCreateTime);
    }
    // This line is reached only through a break. For example, if btn_save is found but
    // et_card_name is not, id equals R.id.et_card_name. The message then ends with that resource's
    // name in package:id/et_card_name form, and tv_create_person_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
