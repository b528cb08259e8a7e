/*
 * Binds the item_super_mkey_device_select layout, a ConstraintLayout with an image view, a
 * SelectImageView and three text views. inflate builds the row and passes it to bind, which
 * resolves the five children in order and throws on the first absent one. The root is exposed
 * twice, through getRoot and through clContainer, and both refer to the same view object.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class ItemSuperMkeyDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object getRoot
   * returns, and changes made through it apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivMkeyOpen;

  @NonNull
  public final SelectImageView sivMkeySelect;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  @NonNull
  public final AppCompatTextView tvMkeyStatus;

  @NonNull
  public final AppCompatTextView tvMkeyTime;

  private ItemSuperMkeyDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivMkeyOpen,
      @NonNull SelectImageView sivMkeySelect, @NonNull AppCompatTextView tvMkeyName,
      @NonNull AppCompatTextView tvMkeyStatus, @NonNull AppCompatTextView tvMkeyTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivMkeyOpen = ivMkeyOpen;
    this.sivMkeySelect = sivMkeySelect;
    this.tvMkeyName = tvMkeyName;
    this.tvMkeyStatus = tvMkeyStatus;
    this.tvMkeyTime = tvMkeyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperMkeyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperMkeyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and when attachToParent is
    // true it must be non-null for addView.
    View root = inflater.inflate(R.layout.item_super_mkey_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperMkeyDeviceSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed because the root is this container; if the root is not a
      // ConstraintLayout, the cast throws before any child is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_mkey_open;
      // Children are checked in a fixed order, from the open icon through the select view, name,
      // status and time, so only the first absent one is reported.
      AppCompatImageView ivMkeyOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMkeyOpen == null) {
        break missingId;
      }

      id = R.id.siv_mkey_select;
      SelectImageView sivMkeySelect = ViewBindings.findChildViewById(rootView, id);
      if (sivMkeySelect == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      id = R.id.tv_mkey_status;
      AppCompatTextView tvMkeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyStatus == null) {
        break missingId;
      }

      id = R.id.tv_mkey_time;
      AppCompatTextView tvMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyTime == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same instance already held in
      // clContainer.
      return new ItemSuperMkeyDeviceSelectBinding((ConstraintLayout) rootView, clContainer,
          ivMkeyOpen, sivMkeySelect, tvMkeyName, tvMkeyStatus, tvMkeyTime);
    }
    // id still holds the failed lookup, e.g. R.id.tv_mkey_time when the first four views were
    // found, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
