/*
 * Binds R.layout.layout_tab_user_topup and exposes its four required LinearLayout children as
 * final fields. inflate creates the tree and delegates to bind, which searches for each child id
 * in turn. A binding therefore exists only when all four children are present; otherwise a
 * NullPointerException names the first id not found. The single-argument inflate passes no parent,
 * so the root gets no parent-derived layout params.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class LayoutTabUserTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind; it refers to the view inside the tree
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout formSmsRecharge;

  @NonNull
  public final LinearLayout formStoreSecretRecharge;

  @NonNull
  public final LinearLayout formStoreTopupRecharge;

  @NonNull
  public final LinearLayout formVoiceRecharge;

  private LayoutTabUserTopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formSmsRecharge, @NonNull LinearLayout formStoreSecretRecharge,
      @NonNull LinearLayout formStoreTopupRecharge, @NonNull LinearLayout formVoiceRecharge) {
    this.rootView = rootView;
    this.formSmsRecharge = formSmsRecharge;
    this.formStoreSecretRecharge = formStoreSecretRecharge;
    this.formStoreTopupRecharge = formStoreTopupRecharge;
    this.formVoiceRecharge = formVoiceRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabUserTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabUserTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so root is always the inflated layout root
    // whatever attachToParent says; the flag only decides whether addView runs.
    View root = inflater.inflate(R.layout.layout_tab_user_topup, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabUserTopupBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Lookups run sms, store secret, store topup, then voice. If several views are absent, the
    // earliest in that order is the one named in the exception.
    missingId: {
      id = R.id.form_sms_recharge;
      LinearLayout formSmsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (formSmsRecharge == null) {
        break missingId;
      }

      id = R.id.form_store_secret_recharge;
      LinearLayout formStoreSecretRecharge = ViewBindings.findChildViewById(rootView, id);
      if (formStoreSecretRecharge == null) {
        break missingId;
      }

      id = R.id.form_store_topup_recharge;
      LinearLayout formStoreTopupRecharge = ViewBindings.findChildViewById(rootView, id);
      if (formStoreTopupRecharge == null) {
        break missingId;
      }

      id = R.id.form_voice_recharge;
      LinearLayout formVoiceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (formVoiceRecharge == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutTabUserTopupBinding((LinearLayout) rootView, formSmsRecharge,
          formStoreSecretRecharge, formStoreTopupRecharge, formVoiceRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
