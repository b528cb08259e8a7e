/*
 * Gives typed access to seven views of a layout whose root is a LinearLayout, through final public
 * fields set once in the constructor. Callers either inflate the layout resource through inflate,
 * which always ends in bind, or pass an already inflated view to bind directly. bind looks up each
 * id in a fixed order and builds an instance only when all seven are found; otherwise it throws,
 * so a returned binding never holds a null view.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class LayoutLockMkeyAddOnceKeyBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; typed LinearLayout because bind casts the
   * given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox cbLimited;

  @NonNull
  public final SmoothCheckBox cbUnlimited;

  @NonNull
  public final FormEditView etMkeyName;

  @NonNull
  public final LinearLayout llMkeyScope;

  @NonNull
  public final LinearLayout llMkeyTime;

  @NonNull
  public final FormTextView tvEndTime;

  @NonNull
  public final FormTextView tvStartTime;

  private LayoutLockMkeyAddOnceKeyBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox cbLimited, @NonNull SmoothCheckBox cbUnlimited,
      @NonNull FormEditView etMkeyName, @NonNull LinearLayout llMkeyScope,
      @NonNull LinearLayout llMkeyTime, @NonNull FormTextView tvEndTime,
      @NonNull FormTextView tvStartTime) {
    this.rootView = rootView;
    this.cbLimited = cbLimited;
    this.cbUnlimited = cbUnlimited;
    this.etMkeyName = etMkeyName;
    this.llMkeyScope = llMkeyScope;
    this.llMkeyTime = llMkeyTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockMkeyAddOnceKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not generated and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockMkeyAddOnceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params can be generated. Attaching is
    // decided separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lock_mkey_add_once_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockMkeyAddOnceKeyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first absent view
    // in this alphabetical order. A view found under an id but of another type fails the typed
    // assignment with a ClassCastException instead.
    missingId: {
      id = R.id.cb_limited;
      SmoothCheckBox cbLimited = ViewBindings.findChildViewById(rootView, id);
      if (cbLimited == null) {
        break missingId;
      }

      id = R.id.cb_unlimited;
      SmoothCheckBox cbUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimited == null) {
        break missingId;
      }

      id = R.id.et_mkey_name;
      FormEditView etMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (etMkeyName == null) {
        break missingId;
      }

      id = R.id.ll_mkey_scope;
      LinearLayout llMkeyScope = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyScope == null) {
        break missingId;
      }

      id = R.id.ll_mkey_time;
      LinearLayout llMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      FormTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      FormTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new LayoutLockMkeyAddOnceKeyBinding((LinearLayout) rootView, cbLimited, cbUnlimited,
          etMkeyName, llMkeyScope, llMkeyTime, tvEndTime, tvStartTime);
    }
    // Example: if tv_end_time and tv_start_time are both absent, id still holds R.id.tv_end_time,
    // and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
