/*
 * Binds the fragment_palm_vein_add layout's ConstraintLayout root to four required children: a
 * confirm button, a top bar, a form view and a text view. Both inflate overloads funnel into bind,
 * which resolves the ids one by one and constructs the binding only when all four are found. A
 * missing id raises a NullPointerException carrying that id's resource name, so a binding that
 * exists always has its fields filled.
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

public final class FragmentPalmVeinAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is bt_confirm, not btn_confirm as in other layouts of this module, so lookups in this
   * layout must use that exact name.
   */
  @NonNull
  public final CommonButton btConfirm;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvPalmVeinName;

  @NonNull
  public final AppCompatTextView tvStep;

  private FragmentPalmVeinAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btConfirm, @NonNull QMUITopBarLayout toolbar,
      @NonNull CommonFormView tvPalmVeinName, @NonNull AppCompatTextView tvStep) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.toolbar = toolbar;
    this.tvPalmVeinName = tvPalmVeinName;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPalmVeinAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPalmVeinAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; the root is never attached
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_palm_vein_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPalmVeinAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go bt_confirm, toolbar, tv_palm_vein_name, tv_step; with toolbar and tv_step both
    // absent, the message would name toolbar.
    missingId: {
      id = R.id.bt_confirm;
      CommonButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_palm_vein_name;
      CommonFormView tvPalmVeinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPalmVeinName == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException
      // unless bind was given a ConstraintLayout.
      return new FragmentPalmVeinAddBinding((ConstraintLayout) rootView, btConfirm, toolbar,
          tvPalmVeinName, tvStep);
    }
    // id still holds the value of the failed lookup, and getResourceName expands it to the full
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
