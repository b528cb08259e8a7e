/*
 * Gives typed access to the fragment_lock_event_local layout: a LinearLayout root with an
 * empty-state view, a list, a pull-to-refresh container and a save-time text view. Inflation leads
 * into bind, which resolves the four children in a fixed order. It returns a binding only when
 * every one is found. Unlike FragmentLockEventCloudBinding, the refresh layout here is a child, so
 * it is looked up rather than cast from the root.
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
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLockEventLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView tvSaveTime;

  private FragmentLockEventLocalBinding(@NonNull LinearLayout rootView,
      @NonNull TransferView emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatTextView tvSaveTime) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvSaveTime = tvSaveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockEventLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockEventLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout parameters without adding the view twice. The
    // addView call is the only attach step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_lock_event_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockEventLocalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out reports exactly the first absent
    // view. With all four present, the block returns and the exception below is never reached.
    missingId: {
      id = R.id.empty_layout;
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_save_time;
      AppCompatTextView tvSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTime == null) {
        break missingId;
      }

      // The root is cast without a lookup. If the layout's root is not a LinearLayout, this throws
      // ClassCastException rather than the missing-id exception.
      return new FragmentLockEventLocalBinding((LinearLayout) rootView, emptyLayout, recyclerView,
          refresh, tvSaveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
