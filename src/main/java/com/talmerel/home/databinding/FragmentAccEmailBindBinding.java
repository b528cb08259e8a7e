/*
 * Wraps the fragment_acc_email_bind layout, whose root is a LinearLayout, and holds its two edit
 * texts, one text view and one CommonButton as typed fields. inflate produces the tree and passes
 * it to bind. bind resolves each child by id, throws if any is missing, and only then calls the
 * private constructor.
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

public final class FragmentAccEmailBindBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btGetCode;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  private FragmentAccEmailBindBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btGetCode, @NonNull CommonButton btnSave,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etEmail) {
    this.rootView = rootView;
    this.btGetCode = btGetCode;
    this.btnSave = btnSave;
    this.etCode = etCode;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccEmailBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccEmailBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_acc_email_bind, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccEmailBindBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // The four ids are checked in declaration order and the first null ends the search, so if
    // et_code and et_email are both absent only et_code is reported.
    missingId: {
      id = R.id.bt_get_code;
      AppCompatTextView btGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btGetCode == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAccEmailBindBinding((LinearLayout) rootView, btGetCode, btnSave, etCode,
          etEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
