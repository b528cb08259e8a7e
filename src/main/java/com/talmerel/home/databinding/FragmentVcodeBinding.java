/*
 * Binds the fragment_vcode layout to typed fields: a QMUIRoundButton, a PinEntryEditText, a
 * QMUITopBarLayout and two SpanTextViews. inflate builds the view tree from
 * R.layout.fragment_vcode and passes its root to bind. bind also works on a tree inflated
 * elsewhere. It looks up each child by ID and builds a holder whose fields never change. Callers
 * use getRoot as the content view and read the public final fields instead of repeating
 * findViewById.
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

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.arch.view.custom.SpanTextView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentVcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btVodeNextStep;

  @NonNull
  public final PinEntryEditText etVcode;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final SpanTextView tvAccount;

  @NonNull
  public final SpanTextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentVcodeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btVodeNextStep, @NonNull PinEntryEditText etVcode,
      @NonNull QMUITopBarLayout toolbar, @NonNull SpanTextView tvAccount,
      @NonNull SpanTextView tvTime) {
    this.rootView = rootView;
    this.btVodeNextStep = btVodeNextStep;
    this.etVcode = etVcode;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params. It
    // also makes inflate return the layout's own root rather than the parent. Attaching is done by
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed
    // resource ID. Lookups run in a fixed order, so if both et_vcode and tv_time are absent, only
    // et_vcode is reported.
    missingId: {
      id = R.id.bt_vode_next_step;
      QMUIRoundButton btVodeNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btVodeNextStep == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      PinEntryEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      SpanTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SpanTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVcodeBinding((LinearLayout) rootView, btVodeNextStep, etVcode, toolbar,
          tvAccount, tvTime);
    }
    // getResourceName gives the full name, such as package:id/tv_time, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
