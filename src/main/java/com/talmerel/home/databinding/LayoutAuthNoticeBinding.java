/*
 * Binds the layout_auth_notice layout to final fields: three SmoothCheckBox views, two
 * FormEditView fields and a nested LinearLayout, under a LinearLayout root. Both inflate overloads
 * route into bind, which looks up the six children by id in declaration order. It builds the
 * binding only if all six are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.dalbezo.arch.ui.form.FormEditView;

public final class LayoutAuthNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox cbApp;

  @NonNull
  public final SmoothCheckBox cbMobile;

  @NonNull
  public final SmoothCheckBox cbSms;

  @NonNull
  public final FormEditView formNoticeMobile;

  @NonNull
  public final FormEditView formNoticeName;

  /**
   * A LinearLayout below the root LinearLayout, found by id like the other children.
   */
  @NonNull
  public final LinearLayout layoutNoticeMode;

  /**
   * Private; bind is the only caller and never passes null.
   */
  private LayoutAuthNoticeBinding(@NonNull LinearLayout rootView, @NonNull SmoothCheckBox cbApp,
      @NonNull SmoothCheckBox cbMobile, @NonNull SmoothCheckBox cbSms,
      @NonNull FormEditView formNoticeMobile, @NonNull FormEditView formNoticeName,
      @NonNull LinearLayout layoutNoticeMode) {
    this.rootView = rootView;
    this.cbApp = cbApp;
    this.cbMobile = cbMobile;
    this.cbSms = cbSms;
    this.formNoticeMobile = formNoticeMobile;
    this.formNoticeName = formNoticeName;
    this.layoutNoticeMode = layoutNoticeMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root
    // rather than the parent. Attaching afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_auth_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthNoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run cb_app, cb_mobile, cb_sms, form_notice_mobile, form_notice_name, then
    // layout_notice_mode. With cb_sms missing, the two form fields and the nested layout are never
    // searched and id stays R.id.cb_sms.
    missingId: {
      id = R.id.cb_app;
      SmoothCheckBox cbApp = ViewBindings.findChildViewById(rootView, id);
      if (cbApp == null) {
        break missingId;
      }

      id = R.id.cb_mobile;
      SmoothCheckBox cbMobile = ViewBindings.findChildViewById(rootView, id);
      if (cbMobile == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      SmoothCheckBox cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.form_notice_mobile;
      FormEditView formNoticeMobile = ViewBindings.findChildViewById(rootView, id);
      if (formNoticeMobile == null) {
        break missingId;
      }

      id = R.id.form_notice_name;
      FormEditView formNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (formNoticeName == null) {
        break missingId;
      }

      id = R.id.layout_notice_mode;
      LinearLayout layoutNoticeMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeMode == null) {
        break missingId;
      }

      // rootView is cast, not tested, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new LayoutAuthNoticeBinding((LinearLayout) rootView, cbApp, cbMobile, cbSms,
          formNoticeMobile, formNoticeName, layoutNoticeMode);
    }
    // getResourceName gives the full resource name for the id, so the message is readable without
    // the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
