/*
 * Binds R.layout.fragment_cabinet_lock_card, whose LinearLayout root holds one required
 * SwipeRecyclerView; inflate passes the new root to bind, which returns the holder or throws if
 * that list is absent.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCabinetLockCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvCard;

  private FragmentCabinetLockCardBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvCard) {
    this.rootView = rootView;
    this.rvCard = rvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the parent, if any, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With a single lookup, the only id this block can leave with is R.id.rv_card.
    missingId: {
      id = R.id.rv_card;
      SwipeRecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new FragmentCabinetLockCardBinding((LinearLayout) rootView, rvCard);
    }
    // Turns the id into its resource name so the message shows a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
