/*
 * Binds the item_message_exigency_select_type layout, a LinearLayout with seven text views.
 * inflate creates the view tree. bind searches for each text view by ID in a fixed order, building
 * the binding only when all are found and otherwise throwing with the first missing ID. Callers
 * then read the public fields and attach the item through getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemMessageExigencySelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlarmDismantleNotice;

  @NonNull
  public final AppCompatTextView tvAlarmNotice;

  @NonNull
  public final AppCompatTextView tvAllType;

  @NonNull
  public final AppCompatTextView tvCoercionNotice;

  @NonNull
  public final AppCompatTextView tvLockErrorNotice;

  @NonNull
  public final AppCompatTextView tvLockOpenNotice;

  @NonNull
  public final AppCompatTextView tvLockPreventOpenNotice;

  /**
   * Called from bind only after all seven lookups return views, so none of the fields can be null.
   */
  private ItemMessageExigencySelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAlarmDismantleNotice,
      @NonNull AppCompatTextView tvAlarmNotice, @NonNull AppCompatTextView tvAllType,
      @NonNull AppCompatTextView tvCoercionNotice, @NonNull AppCompatTextView tvLockErrorNotice,
      @NonNull AppCompatTextView tvLockOpenNotice,
      @NonNull AppCompatTextView tvLockPreventOpenNotice) {
    this.rootView = rootView;
    this.tvAlarmDismantleNotice = tvAlarmDismantleNotice;
    this.tvAlarmNotice = tvAlarmNotice;
    this.tvAllType = tvAllType;
    this.tvCoercionNotice = tvCoercionNotice;
    this.tvLockErrorNotice = tvLockErrorNotice;
    this.tvLockOpenNotice = tvLockOpenNotice;
    this.tvLockPreventOpenNotice = tvLockPreventOpenNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExigencySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExigencySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, taking its layout params from parent, and added only when
    // attachToParent is true. In that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_message_exigency_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExigencySelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps past the constructor call to the throw, with id holding the unfound ID.
    // Because tv_alarm_dismantle_notice is checked first and tv_lock_prevent_open_notice last, a
    // layout missing both reports only tv_alarm_dismantle_notice.
    missingId: {
      id = R.id.tv_alarm_dismantle_notice;
      AppCompatTextView tvAlarmDismantleNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDismantleNotice == null) {
        break missingId;
      }

      id = R.id.tv_alarm_notice;
      AppCompatTextView tvAlarmNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNotice == null) {
        break missingId;
      }

      id = R.id.tv_all_type;
      AppCompatTextView tvAllType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllType == null) {
        break missingId;
      }

      id = R.id.tv_coercion_notice;
      AppCompatTextView tvCoercionNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoercionNotice == null) {
        break missingId;
      }

      id = R.id.tv_lock_error_notice;
      AppCompatTextView tvLockErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLockErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_lock_open_notice;
      AppCompatTextView tvLockOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLockOpenNotice == null) {
        break missingId;
      }

      id = R.id.tv_lock_prevent_open_notice;
      AppCompatTextView tvLockPreventOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLockPreventOpenNotice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemMessageExigencySelectTypeBinding((LinearLayout) rootView,
          tvAlarmDismantleNotice, tvAlarmNotice, tvAllType, tvCoercionNotice, tvLockErrorNotice,
          tvLockOpenNotice, tvLockPreventOpenNotice);
    }
    // Looks up the resource name of the ID left in id, so the NullPointerException message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
