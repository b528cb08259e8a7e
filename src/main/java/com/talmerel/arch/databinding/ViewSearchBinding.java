/*
 * Binds the view_search layout: a QMUIConstraintLayout root, two CommonButton views and an edit
 * text. Both inflate overloads end in bind, which looks up the three children by ID in order and
 * throws on the first missing one. The returned object just exposes them as public final fields.
 */
package com.talmerel.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.arch.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final CommonButton btnCustom;

  @NonNull
  public final CommonButton btnSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  private ViewSearchBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull CommonButton btnCustom, @NonNull CommonButton btnSearch,
      @NonNull AppCompatEditText etSearch) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent the root gets no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_custom, btn_search, et_search; id is updated before each search so a break
    // leaves it pointing at the missing view.
    missingId: {
      id = R.id.btn_custom;
      CommonButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_search;
      CommonButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast requires a QMUIConstraintLayout root; another type throws ClassCastException.
      return new ViewSearchBinding((QMUIConstraintLayout) rootView, btnCustom, btnSearch, etSearch);
    }
    // The resource name of the last ID tried is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
