/*
 * Binds the device-status layout under a NestedScrollView root to seven typed children: six
 * FormTextViews and one FormSwitchButton. inflate builds the tree unattached, attaches it to a
 * parent only when asked, and delegates to bind. bind looks each child up by ID in a fixed order
 * and constructs the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first missing ID.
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
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentAnnunciatorStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormTextView formBattery;

  @NonNull
  public final FormTextView formDeviceOnlineStatus;

  @NonNull
  public final FormTextView formDeviceStatus;

  @NonNull
  public final FormTextView formGas;

  /**
   * The only child not typed FormTextView. bind requires the view at form_one_key to be a
   * FormSwitchButton, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final FormSwitchButton formOneKey;

  @NonNull
  public final FormTextView formSignal;

  @NonNull
  public final FormTextView formVoltage;

  private FragmentAnnunciatorStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull FormTextView formBattery, @NonNull FormTextView formDeviceOnlineStatus,
      @NonNull FormTextView formDeviceStatus, @NonNull FormTextView formGas,
      @NonNull FormSwitchButton formOneKey, @NonNull FormTextView formSignal,
      @NonNull FormTextView formVoltage) {
    this.rootView = rootView;
    this.formBattery = formBattery;
    this.formDeviceOnlineStatus = formDeviceOnlineStatus;
    this.formDeviceStatus = formDeviceStatus;
    this.formGas = formGas;
    this.formOneKey = formOneKey;
    this.formSignal = formSignal;
    this.formVoltage = formVoltage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnunciatorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnunciatorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets this layout's root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_annunciator_status, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnunciatorStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the ID that failed. With form_gas and form_signal both absent,
    // only form_gas is reported, because lookups stop at the first failure.
    missingId: {
      id = R.id.form_battery;
      FormTextView formBattery = ViewBindings.findChildViewById(rootView, id);
      if (formBattery == null) {
        break missingId;
      }

      id = R.id.form_device_online_status;
      FormTextView formDeviceOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceOnlineStatus == null) {
        break missingId;
      }

      id = R.id.form_device_status;
      FormTextView formDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceStatus == null) {
        break missingId;
      }

      id = R.id.form_gas;
      FormTextView formGas = ViewBindings.findChildViewById(rootView, id);
      if (formGas == null) {
        break missingId;
      }

      id = R.id.form_one_key;
      // The generic lookup inserts a cast to FormSwitchButton at this assignment, so a view of
      // another class fails with ClassCastException, not the missing-view error.
      FormSwitchButton formOneKey = ViewBindings.findChildViewById(rootView, id);
      if (formOneKey == null) {
        break missingId;
      }

      id = R.id.form_signal;
      FormTextView formSignal = ViewBindings.findChildViewById(rootView, id);
      if (formSignal == null) {
        break missingId;
      }

      id = R.id.form_voltage;
      FormTextView formVoltage = ViewBindings.findChildViewById(rootView, id);
      if (formVoltage == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentAnnunciatorStatusBinding((NestedScrollView) rootView, formBattery,
          formDeviceOnlineStatus, formDeviceStatus, formGas, formOneKey, formSignal, formVoltage);
    }
    // Converts the failing int ID into its qualified resource name, such as one ending in
    // id/form_gas, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
