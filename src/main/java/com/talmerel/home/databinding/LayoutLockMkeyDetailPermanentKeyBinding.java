/*
 * Wraps a LinearLayout-rooted layout whose single required child is etMkeyName. A binding comes
 * only from bind, directly or through inflate, and bind throws rather than return one with a null
 * field.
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
import com.dalbezo.arch.ui.form.FormEditView;

public final class LayoutLockMkeyDetailPermanentKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etMkeyName;

  private LayoutLockMkeyDetailPermanentKeyBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etMkeyName) {
    this.rootView = rootView;
    this.etMkeyName = etMkeyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockMkeyDetailPermanentKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockMkeyDetailPermanentKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is a separate step below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_lock_mkey_detail_permanent_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockMkeyDetailPermanentKeyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the exception below can name it. The later cast needs the
    // root to be a LinearLayout, or a ClassCastException is thrown.
    missingId: {
      id = R.id.et_mkey_name;
      FormEditView etMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (etMkeyName == null) {
        break missingId;
      }

      return new LayoutLockMkeyDetailPermanentKeyBinding((LinearLayout) rootView, etMkeyName);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
