/*
 * Gives typed access to the sixteen named children of the fragment_alarm_confirm layout, whose
 * root is a NestedScrollView: one CommonButton plus a mix of FormTextView, AppCompatTextView and
 * plain TextView fields. Callers inflate through either inflate overload, both of which finish in
 * bind, or call bind on a root they already have. bind checks every child in a fixed order and
 * either builds the instance with all of them or throws, so every public field of a returned
 * object is set.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentAlarmConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCall;

  @NonNull
  public final FormTextView formAlarmTime;

  /**
   * Declared as a plain TextView, like formGas, formRoomName, formSignal and formVoltage; the
   * lookup result is cast to the declared type on assignment, so the layout element must be a
   * TextView or a subclass, or bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView formBattery;

  @NonNull
  public final FormTextView formConfirmRemark;

  @NonNull
  public final FormTextView formConfirmType;

  @NonNull
  public final FormTextView formContact;

  @NonNull
  public final AppCompatTextView formDeviceName;

  @NonNull
  public final FormTextView formEventTypeName;

  @NonNull
  public final TextView formGas;

  /**
   * Typed AppCompatTextView, as are formDeviceName and formProductCode; the layout's element at
   * this id must match that type.
   */
  @NonNull
  public final AppCompatTextView formImei;

  @NonNull
  public final AppCompatTextView formProductCode;

  @NonNull
  public final TextView formRoomName;

  @NonNull
  public final TextView formSignal;

  @NonNull
  public final TextView formVoltage;

  @NonNull
  public final TextView tvPhoneNotice;

  @NonNull
  public final TextView tvSmsNotice;

  /**
   * Private: only bind constructs it, passing views it has already found, so no argument is null.
   */
  private FragmentAlarmConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCall, @NonNull FormTextView formAlarmTime,
      @NonNull TextView formBattery, @NonNull FormTextView formConfirmRemark,
      @NonNull FormTextView formConfirmType, @NonNull FormTextView formContact,
      @NonNull AppCompatTextView formDeviceName, @NonNull FormTextView formEventTypeName,
      @NonNull TextView formGas, @NonNull AppCompatTextView formImei,
      @NonNull AppCompatTextView formProductCode, @NonNull TextView formRoomName,
      @NonNull TextView formSignal, @NonNull TextView formVoltage, @NonNull TextView tvPhoneNotice,
      @NonNull TextView tvSmsNotice) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.formAlarmTime = formAlarmTime;
    this.formBattery = formBattery;
    this.formConfirmRemark = formConfirmRemark;
    this.formConfirmType = formConfirmType;
    this.formContact = formContact;
    this.formDeviceName = formDeviceName;
    this.formEventTypeName = formEventTypeName;
    this.formGas = formGas;
    this.formImei = formImei;
    this.formProductCode = formProductCode;
    this.formRoomName = formRoomName;
    this.formSignal = formSignal;
    this.formVoltage = formVoltage;
    this.tvPhoneNotice = tvPhoneNotice;
    this.tvSmsNotice = tvSmsNotice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned View is the layout root; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_alarm_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_call;
      // findChildViewById searches the subtree below rootView, not rootView itself, so nesting
      // depth inside the scroll view does not matter.
      CommonButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.form_alarm_time;
      FormTextView formAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmTime == null) {
        break missingId;
      }

      id = R.id.form_battery;
      TextView formBattery = ViewBindings.findChildViewById(rootView, id);
      if (formBattery == null) {
        break missingId;
      }

      id = R.id.form_confirm_remark;
      FormTextView formConfirmRemark = ViewBindings.findChildViewById(rootView, id);
      if (formConfirmRemark == null) {
        break missingId;
      }

      id = R.id.form_confirm_type;
      FormTextView formConfirmType = ViewBindings.findChildViewById(rootView, id);
      if (formConfirmType == null) {
        break missingId;
      }

      id = R.id.form_contact;
      FormTextView formContact = ViewBindings.findChildViewById(rootView, id);
      if (formContact == null) {
        break missingId;
      }

      id = R.id.form_device_name;
      AppCompatTextView formDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceName == null) {
        break missingId;
      }

      id = R.id.form_event_type_name;
      FormTextView formEventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (formEventTypeName == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if form_gas and tv_sms_notice were
      // both absent, id would still hold R.id.form_gas when the block is left, and only form_gas
      // would be named.
      id = R.id.form_gas;
      TextView formGas = ViewBindings.findChildViewById(rootView, id);
      if (formGas == null) {
        break missingId;
      }

      id = R.id.form_imei;
      AppCompatTextView formImei = ViewBindings.findChildViewById(rootView, id);
      if (formImei == null) {
        break missingId;
      }

      id = R.id.form_product_code;
      AppCompatTextView formProductCode = ViewBindings.findChildViewById(rootView, id);
      if (formProductCode == null) {
        break missingId;
      }

      id = R.id.form_room_name;
      TextView formRoomName = ViewBindings.findChildViewById(rootView, id);
      if (formRoomName == null) {
        break missingId;
      }

      id = R.id.form_signal;
      TextView formSignal = ViewBindings.findChildViewById(rootView, id);
      if (formSignal == null) {
        break missingId;
      }

      id = R.id.form_voltage;
      TextView formVoltage = ViewBindings.findChildViewById(rootView, id);
      if (formVoltage == null) {
        break missingId;
      }

      id = R.id.tv_phone_notice;
      TextView tvPhoneNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNotice == null) {
        break missingId;
      }

      id = R.id.tv_sms_notice;
      TextView tvSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsNotice == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView at the top of the layout; any other root type throws
      // ClassCastException.
      return new FragmentAlarmConfirmBinding((NestedScrollView) rootView, btnCall, formAlarmTime,
          formBattery, formConfirmRemark, formConfirmType, formContact, formDeviceName,
          formEventTypeName, formGas, formImei, formProductCode, formRoomName, formSignal,
          formVoltage, tvPhoneNotice, tvSmsNotice);
    }
    // getResourceName returns the full package:type/entry name, so a missing form_gas gives a
    // message ending in id/form_gas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
