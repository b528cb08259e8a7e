/*
 * Binds the finger-add layout: a notice layout, a confirm button, a top bar, a name form field and
 * a step label under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which finds all five children by id before calling the private constructor. A missing child
 * stops bind with a NullPointerException naming that id.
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
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentFingerAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AuthNoticeLayout comes from this app's own fragment package, so the layout must inflate that
   * custom view under auth_notice_layout.
   */
  @NonNull
  public final AuthNoticeLayout authNoticeLayout;

  @NonNull
  public final CommonButton btConfirm;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvFingerName;

  @NonNull
  public final AppCompatTextView tvStep;

  private FragmentFingerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthNoticeLayout authNoticeLayout, @NonNull CommonButton btConfirm,
      @NonNull QMUITopBarLayout toolbar, @NonNull CommonFormView tvFingerName,
      @NonNull AppCompatTextView tvStep) {
    this.rootView = rootView;
    this.authNoticeLayout = authNoticeLayout;
    this.btConfirm = btConfirm;
    this.toolbar = toolbar;
    this.tvFingerName = tvFingerName;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the layout params declared on the XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which keeps bind's argument the root.
    // Attaching later with addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finger_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerAddBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is set before its search; e.g. if auth_notice_layout and bt_confirm exist but
    // toolbar does not, id is R.id.toolbar and the last two lookups are skipped.
    missingId: {
      id = R.id.auth_notice_layout;
      AuthNoticeLayout authNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNoticeLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_finger_name;
      CommonFormView tvFingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerName == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new FragmentFingerAddBinding((ConstraintLayout) rootView, authNoticeLayout, btConfirm,
          toolbar, tvFingerName, tvStep);
    }
    // Only the first missing id is reported, so a layout lacking several views surfaces them one
    // per failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
