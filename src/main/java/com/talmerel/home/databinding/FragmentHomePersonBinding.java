/*
 * Binds R.layout.fragment_home_person, rooted in a NestedScrollView, to an add-person button, a
 * confirm button, an empty-state view and a SwipeRecyclerView. inflate produces the root and
 * passes it to bind, which resolves the four ids in order. bind builds the binding only if all
 * four are present and otherwise throws with the name of the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentHomePersonBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnAddHomePerson;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRecyclerView rvHomePerson;

  private FragmentHomePersonBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnAddHomePerson, @NonNull CommonButton btnConfirm,
      @NonNull EmptyView emptyView, @NonNull SwipeRecyclerView rvHomePerson) {
    this.rootView = rootView;
    this.btnAddHomePerson = btnAddHomePerson;
    this.btnConfirm = btnConfirm;
    this.emptyView = emptyView;
    this.rvHomePerson = rvHomePerson;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the call returns the inflated NestedScrollView itself, which bind
    // casts. The optional attachment follows via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePersonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Both buttons are checked before the empty view and the list. So with btn_confirm and
    // rv_home_person both absent, the message names btn_confirm.
    missingId: {
      id = R.id.btn_add_home_person;
      CommonButton btnAddHomePerson = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHomePerson == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_home_person;
      SwipeRecyclerView rvHomePerson = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePerson == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView makes this cast throw ClassCastException.
      return new FragmentHomePersonBinding((NestedScrollView) rootView, btnAddHomePerson, btnConfirm,
          emptyView, rvHomePerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
