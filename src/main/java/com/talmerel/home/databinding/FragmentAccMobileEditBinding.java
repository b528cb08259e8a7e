/*
 * Wraps the fragment_acc_mobile_edit layout, a LinearLayout root holding a CommonButton, an edit
 * text and a text view, as typed fields. bind verifies the three ids in turn and builds the
 * binding, and the inflate overloads create the tree and finish by calling bind.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentAccMobileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btEditUserPhon;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  /**
   * Stores views that bind has already found; nothing is checked here.
   */
  private FragmentAccMobileEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btEditUserPhon, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatTextView tvCountryCode) {
    this.rootView = rootView;
    this.btEditUserPhon = btEditUserPhon;
    this.etMobile = etMobile;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccMobileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccMobileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; when
    // attachToParent is true the root is added to parent below.
    View root = inflater.inflate(R.layout.fragment_acc_mobile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccMobileEditBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // The order is bt_edit_user_phon, et_mobile, tv_country_code. The first id whose lookup
    // returns null is still in id when the block exits, and only that one is named in the error.
    missingId: {
      id = R.id.bt_edit_user_phon;
      CommonButton btEditUserPhon = ViewBindings.findChildViewById(rootView, id);
      if (btEditUserPhon == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the binding keeps that same view for getRoot.
      return new FragmentAccMobileEditBinding((LinearLayout) rootView, btEditUserPhon, etMobile,
          tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
