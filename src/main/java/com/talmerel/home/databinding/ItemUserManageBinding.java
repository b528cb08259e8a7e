/*
 * Binds the item_user_manage layout, a LinearLayout root with a single name text view. It follows
 * the same sequence as the other item bindings: inflate creates the views, then bind resolves
 * tv_name and wraps it with the root. A missing tv_name ends binding with a NullPointerException
 * that names the resource.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemUserManageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvName;

  private ItemUserManageBinding(LinearLayout rootView, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUserManageBinding inflate(LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ItemUserManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is separate from inflation and happens only when requested. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserManageBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one id is checked, so on failure id always names tv_name.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemUserManageBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
