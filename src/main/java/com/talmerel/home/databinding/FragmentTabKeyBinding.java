/*
 * Wraps the key list layout, whose root is itself a SmartRefreshLayout containing a
 * SwipeRecyclerView. bind looks up only the recycler view by id and uses the root itself as the
 * refresh layout. The private root and the public refresh field are therefore the same object.
 * inflate creates the tree, optionally attaches it to a parent, and then calls bind.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 钥匙列表
 */
public final class FragmentTabKeyBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout because the layout root is cast to that class in bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Holds the same object as rootView; bind passes that one view for both arguments.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentTabKeyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing recycler view throws even when the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTabKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only one id is checked, so the exception below can only ever name recyclerView.
      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is the refresh layout, so it is cast directly. A root of another
      // type throws ClassCastException at this point rather than the missing-id exception.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      return new FragmentTabKeyBinding((SmartRefreshLayout) rootView, recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
