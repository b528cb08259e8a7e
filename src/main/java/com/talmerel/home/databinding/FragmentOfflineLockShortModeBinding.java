/*
 * Binds the fragment_offline_lock_short_mode layout, a NestedScrollView root, to final fields.
 * Three of those fields are nested LayoutCheckInPeopleInfoBinding instances, built from included
 * views. bind finds each required child, wraps the three included views with
 * LayoutCheckInPeopleInfoBinding.bind, and only then calls the private constructor. A missing
 * child causes a NullPointerException that names the first missing id in lookup order.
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

public final class FragmentOfflineLockShortModeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnGeneratePassword;

  @NonNull
  public final FormEditView etPeopleInfo;

  @NonNull
  public final FormTextView ftvInvalidTime;

  @NonNull
  public final FormTextView ftvSelectPeople;

  @NonNull
  public final FormTextView ftvValidTime;

  /**
   * Unlike the other fields, these three hold nested bindings, not views. The views inside an
   * included layout are reached through them.
   */
  @NonNull
  public final LayoutCheckInPeopleInfoBinding layoutPeopleOne;

  @NonNull
  public final LayoutCheckInPeopleInfoBinding layoutPeopleThree;

  @NonNull
  public final LayoutCheckInPeopleInfoBinding layoutPeopleTwo;

  private FragmentOfflineLockShortModeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnGeneratePassword, @NonNull FormEditView etPeopleInfo,
      @NonNull FormTextView ftvInvalidTime, @NonNull FormTextView ftvSelectPeople,
      @NonNull FormTextView ftvValidTime,
      @NonNull LayoutCheckInPeopleInfoBinding layoutPeopleOne,
      @NonNull LayoutCheckInPeopleInfoBinding layoutPeopleThree,
      @NonNull LayoutCheckInPeopleInfoBinding layoutPeopleTwo) {
    this.rootView = rootView;
    this.btnGeneratePassword = btnGeneratePassword;
    this.etPeopleInfo = etPeopleInfo;
    this.ftvInvalidTime = ftvInvalidTime;
    this.ftvSelectPeople = ftvSelectPeople;
    this.ftvValidTime = ftvValidTime;
    this.layoutPeopleOne = layoutPeopleOne;
    this.layoutPeopleThree = layoutPeopleThree;
    this.layoutPeopleTwo = layoutPeopleTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLockShortModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockShortModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches during inflation. That way bind gets
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_offline_lock_short_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockShortModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_generate_password;
      CommonButton btnGeneratePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePassword == null) {
        break missingId;
      }

      id = R.id.et_people_info;
      FormEditView etPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (etPeopleInfo == null) {
        break missingId;
      }

      id = R.id.ftv_invalid_time;
      FormTextView ftvInvalidTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvInvalidTime == null) {
        break missingId;
      }

      id = R.id.ftv_select_people;
      FormTextView ftvSelectPeople = ViewBindings.findChildViewById(rootView, id);
      if (ftvSelectPeople == null) {
        break missingId;
      }

      id = R.id.ftv_valid_time;
      FormTextView ftvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvValidTime == null) {
        break missingId;
      }

      // Finds the included view as a plain View. A null result breaks out of the block just as for
      // the other views.
      id = R.id.layout_people_one;
      View layoutPeopleOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeopleOne == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the next lookup.
      // Whatever its bind throws comes out of this bind at this point, ahead of any later missing
      // views.
      LayoutCheckInPeopleInfoBinding binding_layoutPeopleOne = LayoutCheckInPeopleInfoBinding.bind(layoutPeopleOne);

      // Lookups go One, Three, Two, in field-name order. If layout_people_three and
      // layout_people_two are both missing, the message names layout_people_three.
      id = R.id.layout_people_three;
      View layoutPeopleThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeopleThree == null) {
        break missingId;
      }
      LayoutCheckInPeopleInfoBinding binding_layoutPeopleThree = LayoutCheckInPeopleInfoBinding.bind(layoutPeopleThree);

      id = R.id.layout_people_two;
      View layoutPeopleTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeopleTwo == null) {
        break missingId;
      }
      LayoutCheckInPeopleInfoBinding binding_layoutPeopleTwo = LayoutCheckInPeopleInfoBinding.bind(layoutPeopleTwo);

      // The root cast runs only after all eight lookups and the three nested binds have succeeded.
      return new FragmentOfflineLockShortModeBinding((NestedScrollView) rootView,
          btnGeneratePassword, etPeopleInfo, ftvInvalidTime, ftvSelectPeople, ftvValidTime,
          binding_layoutPeopleOne, binding_layoutPeopleThree, binding_layoutPeopleTwo);
    }
    // The failing id becomes its full resource name for the message. Only the first absence is
    // reported, even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
