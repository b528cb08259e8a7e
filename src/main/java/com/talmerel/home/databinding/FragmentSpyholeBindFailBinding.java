/*
 * Binds the fragment_spyhole_bind_fail layout, a LinearLayout root with retry and skip
 * CommonButtons. The inflate overloads inflate the layout and delegate to bind. bind resolves the
 * two buttons by ID and either returns the binding or throws, naming the missing one.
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
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentSpyholeBindFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRetry;

  @NonNull
  public final CommonButton btnSkip;

  /**
   * Both buttons share one type, so the compiler cannot catch swapped arguments. bind passes retry
   * before skip.
   */
  private FragmentSpyholeBindFailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRetry, @NonNull CommonButton btnSkip) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spyhole_bind_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeBindFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragment_spyhole_active binds the same ID names btn_retry and btn_skip. Lookups are
      // confined to this root, so the two bindings stay independent.
      id = R.id.btn_retry;
      CommonButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CommonButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new FragmentSpyholeBindFailBinding((LinearLayout) rootView, btnRetry, btnSkip);
    }
    // getResourceName yields the package-qualified name, so the message identifies which required
    // button the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
