/*
 * Binds the item_mobile_key layout, a CardView root holding an image view and three text views, to
 * public final fields. The inflate overloads inflate the tree, attach it if asked, and pass it to
 * bind, which also serves views inflated elsewhere. bind resolves the four children by id in the
 * order they are declared. It either returns a complete binding or throws naming the first id it
 * could not find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemMobileKeyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are looked up beneath this CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivSecurityKey;

  @NonNull
  public final AppCompatTextView tvGoKey;

  @NonNull
  public final AppCompatTextView tvSecurityKeyName;

  @NonNull
  public final AppCompatTextView tvVisitorRvTime;

  private ItemMobileKeyBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivSecurityKey, @NonNull AppCompatTextView tvGoKey,
      @NonNull AppCompatTextView tvSecurityKeyName, @NonNull AppCompatTextView tvVisitorRvTime) {
    this.rootView = rootView;
    this.ivSecurityKey = ivSecurityKey;
    this.tvGoKey = tvGoKey;
    this.tvSecurityKeyName = tvSecurityKeyName;
    this.tvVisitorRvTime = tvVisitorRvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate never attaches by itself. The view is added
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mobile_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns any failed lookup into a jump to the error path, while id records
    // which lookup failed. For example, a missing tv_go_key leaves id as R.id.tv_go_key and skips
    // the two later lookups.
    missingId: {
      id = R.id.iv_security_key;
      AppCompatImageView ivSecurityKey = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityKey == null) {
        break missingId;
      }

      id = R.id.tv_go_key;
      AppCompatTextView tvGoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGoKey == null) {
        break missingId;
      }

      id = R.id.tv_security_key_name;
      AppCompatTextView tvSecurityKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityKeyName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_rv_time;
      AppCompatTextView tvVisitorRvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorRvTime == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; all four children are non-null by this point.
      return new ItemMobileKeyBinding((CardView) rootView, ivSecurityKey, tvGoKey,
          tvSecurityKeyName, tvVisitorRvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
