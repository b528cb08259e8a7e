/*
 * Binds the three FormSwitchButton views of fragment_spyhole_setting, under a FrameLayout root, to
 * non-null fields. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the views in order and throws a NullPointerException naming the first missing one.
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

public final class FragmentSpyholeSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormSwitchButton formOnlineMode;

  @NonNull
  public final FormSwitchButton formSpyholeSwitch;

  @NonNull
  public final FormSwitchButton formWakeup;

  private FragmentSpyholeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FormSwitchButton formOnlineMode, @NonNull FormSwitchButton formSpyholeSwitch,
      @NonNull FormSwitchButton formWakeup) {
    this.rootView = rootView;
    this.formOnlineMode = formOnlineMode;
    this.formSpyholeSwitch = formSpyholeSwitch;
    this.formWakeup = formWakeup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. Attaching is done only
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spyhole_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break leaves id at the failed lookup. For example, if form_online_mode is found but
    // form_spyhole_switch is not, the message names form_spyhole_switch and form_wakeup is never
    // looked up.
    missingId: {
      id = R.id.form_online_mode;
      FormSwitchButton formOnlineMode = ViewBindings.findChildViewById(rootView, id);
      if (formOnlineMode == null) {
        break missingId;
      }

      id = R.id.form_spyhole_switch;
      FormSwitchButton formSpyholeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formSpyholeSwitch == null) {
        break missingId;
      }

      id = R.id.form_wakeup;
      FormSwitchButton formWakeup = ViewBindings.findChildViewById(rootView, id);
      if (formWakeup == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise it throws a
      // ClassCastException.
      return new FragmentSpyholeSettingBinding((FrameLayout) rootView, formOnlineMode,
          formSpyholeSwitch, formWakeup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
