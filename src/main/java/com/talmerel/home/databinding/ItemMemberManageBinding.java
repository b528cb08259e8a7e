/*
 * Holds the single FormTextView that makes up the whole item_member_manage layout. inflate creates
 * it, and bind only checks it and casts it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormTextView;

public final class ItemMemberManageBinding implements ViewBinding {
  @NonNull
  private final FormTextView rootView;

  private ItemMemberManageBinding(@NonNull FormTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FormTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root without adding it. It is added
    // to parent only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberManageBinding bind(@NonNull View rootView) {
    // This check raises a NullPointerException named rootView before the cast is tried, so a null
    // argument fails with a clear name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMemberManageBinding((FormTextView) rootView);
  }
}
