/*
 * Binds a layout rooted in a LinearLayout and exposes seven child views as final public fields.
 * Here the views under cb_limited and cb_unlimited must be SelectImageView. inflate produces the
 * view from the layout resource and defers to bind, which checks every id in alphabetical order
 * and throws for the first one absent, so a returned binding holds no null field.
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
import com.dalbezo.arch.ui.form.FormTextView;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class LayoutLockMkeyDetailOnceKeyBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the field is typed SelectImageView, a layout that gives cb_limited or cb_unlimited to
   * another view type makes bind throw a ClassCastException at the assignment.
   */
  @NonNull
  public final SelectImageView cbLimited;

  @NonNull
  public final SelectImageView cbUnlimited;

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

  private LayoutLockMkeyDetailOnceKeyBinding(@NonNull LinearLayout rootView,
      @NonNull SelectImageView cbLimited, @NonNull SelectImageView cbUnlimited,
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
  public static LayoutLockMkeyDetailOnceKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockMkeyDetailOnceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Adding to it is done below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_lock_mkey_detail_once_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockMkeyDetailOnceKeyBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after this block name exactly which view was
    // first missing.
    missingId: {
      id = R.id.cb_limited;
      SelectImageView cbLimited = ViewBindings.findChildViewById(rootView, id);
      if (cbLimited == null) {
        break missingId;
      }

      id = R.id.cb_unlimited;
      SelectImageView cbUnlimited = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutLockMkeyDetailOnceKeyBinding((LinearLayout) rootView, cbLimited, cbUnlimited,
          etMkeyName, llMkeyScope, llMkeyTime, tvEndTime, tvStartTime);
    }
    // Example: a layout lacking only ll_mkey_time passes the first four lookups, breaks with id
    // equal to R.id.ll_mkey_time, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
