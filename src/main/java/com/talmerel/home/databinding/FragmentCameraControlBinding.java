/*
 * Binds the camera control panel: an inner ConstraintLayout, four direction images and two point
 * buttons. All sit under a ConstraintLayout root. inflate builds the view tree and optionally
 * attaches it to a parent, then defers to bind. bind locates all seven children by id in a fixed
 * order and either returns a fully populated binding or throws. Fields are final and public, so
 * the binding is a read-only map from ids to views for the life of that tree.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

/**
 * Only obtainable through inflate or bind, so every instance has seven non-null child references.
 */
public final class FragmentCameraControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnAddPoint;

  @NonNull
  public final CommonButton btnManagePoint;

  @NonNull
  public final ConstraintLayout clCameraControl;

  @NonNull
  public final AppCompatImageView ivCameraControlDown;

  @NonNull
  public final AppCompatImageView ivCameraControlLeft;

  @NonNull
  public final AppCompatImageView ivCameraControlRight;

  @NonNull
  public final AppCompatImageView ivCameraControlUp;

  /**
   * Root and clCameraControl share the ConstraintLayout type but are different views: the root is
   * the argument given to bind, the other is found by id.
   */
  private FragmentCameraControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnAddPoint, @NonNull CommonButton btnManagePoint,
      @NonNull ConstraintLayout clCameraControl, @NonNull AppCompatImageView ivCameraControlDown,
      @NonNull AppCompatImageView ivCameraControlLeft,
      @NonNull AppCompatImageView ivCameraControlRight,
      @NonNull AppCompatImageView ivCameraControlUp) {
    this.rootView = rootView;
    this.btnAddPoint = btnAddPoint;
    this.btnManagePoint = btnManagePoint;
    this.clCameraControl = clCameraControl;
    this.ivCameraControlDown = ivCameraControlDown;
    this.ivCameraControlLeft = ivCameraControlLeft;
    this.ivCameraControlRight = ivCameraControlRight;
    this.ivCameraControlUp = ivCameraControlUp;
  }

  /**
   * Covariant override returning the ConstraintLayout root rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and attaching happens through the flag below.
    View root = inflater.inflate(R.layout.fragment_camera_control, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraControlBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name the missing one.
    int id;
    // Exits the block on the first null lookup, carrying that id to the exception below. Later
    // views are not checked once one is missing.
    missingId: {
      id = R.id.btn_add_point;
      CommonButton btnAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPoint == null) {
        break missingId;
      }

      id = R.id.btn_manage_point;
      CommonButton btnManagePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnManagePoint == null) {
        break missingId;
      }

      id = R.id.cl_camera_control;
      // findChildViewById looks only among the root's children, so cl_camera_control must be on a
      // view below the root. An id on the root itself would not be found.
      ConstraintLayout clCameraControl = ViewBindings.findChildViewById(rootView, id);
      if (clCameraControl == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_down;
      // The assignment casts to AppCompatImageView, so a view of another class under this id
      // throws ClassCastException.
      AppCompatImageView ivCameraControlDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlDown == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_left;
      AppCompatImageView ivCameraControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlLeft == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_right;
      AppCompatImageView ivCameraControlRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlRight == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_up;
      AppCompatImageView ivCameraControlUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlUp == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. The root must itself be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new FragmentCameraControlBinding((ConstraintLayout) rootView, btnAddPoint,
          btnManagePoint, clCameraControl, ivCameraControlDown, ivCameraControlLeft,
          ivCameraControlRight, ivCameraControlUp);
    }
    // Names the missing view by its resource name, for example one ending in
    // id/iv_camera_control_up, rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
