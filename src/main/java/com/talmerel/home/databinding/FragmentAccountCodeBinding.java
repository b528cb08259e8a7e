/*
 * Wraps the fragment_account_code layout, whose root is a NestedScrollView, exposing a
 * CommonButton, a PinEntryEditText and two text views as final fields. The inflate overloads
 * create the tree and pass it to bind, which checks each id in turn and builds the binding only
 * when all four are present.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentAccountCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btVodeNextStep;

  /**
   * Typed as PinEntryEditText from the com.alimuzaffar pin library. findChildViewById's result is
   * cast to this type, so a different widget under et_vcode would fail with ClassCastException in
   * bind.
   */
  @NonNull
  public final PinEntryEditText etVcode;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvTime;

  private FragmentAccountCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btVodeNextStep, @NonNull PinEntryEditText etVcode,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btVodeNextStep = btVodeNextStep;
    this.etVcode = etVcode;
    this.tvAccount = tvAccount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView root comes back rather than parent; attaching,
    // when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccountCodeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // The order is bt_vode_next_step, et_vcode, tv_account, tv_time. If tv_account and tv_time are
    // both missing, only tv_account is named because the block exits at its null.
    missingId: {
      id = R.id.bt_vode_next_step;
      CommonButton btVodeNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btVodeNextStep == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      PinEntryEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView.
      return new FragmentAccountCodeBinding((NestedScrollView) rootView, btVodeNextStep, etVcode,
          tvAccount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
