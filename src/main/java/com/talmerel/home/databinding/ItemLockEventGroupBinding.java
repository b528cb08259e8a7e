/*
 * Binds the item_lock_event_group layout, a LinearLayout root with a RecyclerView and a
 * group-title text view, to typed fields. Both inflate overloads end in bind, which resolves
 * rv_lock_event and then tv_group_title by id. The binding only holds the views and sets no
 * adapter or text itself.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemLockEventGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLockEvent;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  private ItemLockEventGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLockEvent, @NonNull AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.rvLockEvent = rvLockEvent;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockEventGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockEventGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the item root that bind expects. A
    // parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.item_lock_event_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockEventGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both lookups would fail, only rv_lock_event is reported, since the block exits at the
      // first miss.
      id = R.id.rv_lock_event;
      RecyclerView rvLockEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvLockEvent == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemLockEventGroupBinding((LinearLayout) rootView, rvLockEvent, tvGroupTitle);
    }
    // The kept id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
