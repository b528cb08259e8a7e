/*
 * Binds the face-add screen layout: its ConstraintLayout root plus a confirm button, a name form
 * field, a top bar and a step label. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up every required child by id in a fixed order and constructs the binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentFaceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btConfirm;

  @NonNull
  public final CommonFormView llFaceName;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvStep;

  private FragmentFaceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btConfirm, @NonNull CommonFormView llFaceName,
      @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvStep) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llFaceName = llFaceName;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root instead of the parent, so bind sees
    // the right tree. Attaching is done by addView instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAddBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the first absent view;
    // e.g. if ll_face_name is missing, id is R.id.ll_face_name and toolbar and tv_step are never
    // searched.
    missingId: {
      id = R.id.bt_confirm;
      CommonButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_face_name;
      CommonFormView llFaceName = ViewBindings.findChildViewById(rootView, id);
      if (llFaceName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new FragmentFaceAddBinding((ConstraintLayout) rootView, btConfirm, llFaceName, toolbar,
          tvStep);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
