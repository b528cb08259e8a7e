/*
 * Binds R.layout.manager_edit_layout, a LinearLayout root holding 25 required child views: eight
 * image views, eight relative layouts, eight member text views and tvMust. Both inflate overloads
 * create the tree and pass it to bind. bind finds each child by id in declaration order and calls
 * the private constructor only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the first absent id. The binding keeps final references into that
 * one tree and is read afterwards through its public fields and getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ManagerEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight AppCompatImageView fields from here down are looked up first in bind, in this field
   * order. Each view under these ids must be an AppCompatImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivFace;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final AppCompatImageView ivMkey;

  @NonNull
  public final AppCompatImageView ivPalmVein;

  @NonNull
  public final AppCompatImageView ivPwd;

  @NonNull
  public final AppCompatImageView ivSpyhole;

  /**
   * The eight RelativeLayout fields are searched after all image views, in the same
   * card-to-spyhole order. A missing image view is therefore reported before any missing
   * container.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final RelativeLayout rlFinger;

  @NonNull
  public final RelativeLayout rlMkey;

  @NonNull
  public final RelativeLayout rlPalmVein;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlSpyhole;

  /**
   * This field and the seven numbered ones after it map to ids tv_member_length_visit through
   * tv_member_length_visit8, searched in that order.
   */
  @NonNull
  public final AppCompatTextView tvMemberLengthVisit;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit2;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit3;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit4;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit5;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit6;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit7;

  @NonNull
  public final AppCompatTextView tvMemberLengthVisit8;

  /**
   * Last view checked in bind, so its absence is reported only when all 24 earlier views were
   * found.
   */
  @NonNull
  public final AppCompatTextView tvMust;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the argument order at the construction site in bind.
   */
  private ManagerEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCard, @NonNull AppCompatImageView ivDevice,
      @NonNull AppCompatImageView ivFace, @NonNull AppCompatImageView ivFinger,
      @NonNull AppCompatImageView ivMkey, @NonNull AppCompatImageView ivPalmVein,
      @NonNull AppCompatImageView ivPwd, @NonNull AppCompatImageView ivSpyhole,
      @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlFace, @NonNull RelativeLayout rlFinger,
      @NonNull RelativeLayout rlMkey, @NonNull RelativeLayout rlPalmVein,
      @NonNull RelativeLayout rlPwd, @NonNull RelativeLayout rlSpyhole,
      @NonNull AppCompatTextView tvMemberLengthVisit, @NonNull AppCompatTextView tvMemberLengthVisit2,
      @NonNull AppCompatTextView tvMemberLengthVisit3, @NonNull AppCompatTextView tvMemberLengthVisit4,
      @NonNull AppCompatTextView tvMemberLengthVisit5, @NonNull AppCompatTextView tvMemberLengthVisit6,
      @NonNull AppCompatTextView tvMemberLengthVisit7, @NonNull AppCompatTextView tvMemberLengthVisit8,
      @NonNull AppCompatTextView tvMust) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivDevice = ivDevice;
    this.ivFace = ivFace;
    this.ivFinger = ivFinger;
    this.ivMkey = ivMkey;
    this.ivPalmVein = ivPalmVein;
    this.ivPwd = ivPwd;
    this.ivSpyhole = ivSpyhole;
    this.rlCard = rlCard;
    this.rlDevice = rlDevice;
    this.rlFace = rlFace;
    this.rlFinger = rlFinger;
    this.rlMkey = rlMkey;
    this.rlPalmVein = rlPalmVein;
    this.rlPwd = rlPwd;
    this.rlSpyhole = rlSpyhole;
    this.tvMemberLengthVisit = tvMemberLengthVisit;
    this.tvMemberLengthVisit2 = tvMemberLengthVisit2;
    this.tvMemberLengthVisit3 = tvMemberLengthVisit3;
    this.tvMemberLengthVisit4 = tvMemberLengthVisit4;
    this.tvMemberLengthVisit5 = tvMemberLengthVisit5;
    this.tvMemberLengthVisit6 = tvMemberLengthVisit6;
    this.tvMemberLengthVisit7 = tvMemberLengthVisit7;
    this.tvMemberLengthVisit8 = tvMemberLengthVisit8;
    this.tvMust = tvMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received. If inflate already attached it, adding it to another
    // container throws IllegalStateException, since an Android view can have only one parent.
    return rootView;
  }

  @NonNull
  public static ManagerEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into layout params,
    // because there is no container to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent yet
    // returns the root itself; attaching here would return parent, which bind could not use.
    View root = inflater.inflate(R.layout.manager_edit_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ManagerEditLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Example: if the layout lacks rl_face, the eight iv_ lookups and those for rl_card and
    // rl_device succeed. id is then set to R.id.rl_face, the search returns null, and the break
    // leaves with id still holding rl_face. The message therefore ends in id/rl_face, and the
    // remaining 14 lookups never run.
    missingId: {
      id = R.id.iv_card;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_face;
      AppCompatImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      AppCompatImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_mkey;
      AppCompatImageView ivMkey = ViewBindings.findChildViewById(rootView, id);
      if (ivMkey == null) {
        break missingId;
      }

      id = R.id.iv_palm_vein;
      AppCompatImageView ivPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (ivPalmVein == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      AppCompatImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_spyhole;
      AppCompatImageView ivSpyhole = ViewBindings.findChildViewById(rootView, id);
      if (ivSpyhole == null) {
        break missingId;
      }

      // Reaching this line means all eight image views were found; container lookups begin here.
      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_face;
      RelativeLayout rlFace = ViewBindings.findChildViewById(rootView, id);
      if (rlFace == null) {
        break missingId;
      }

      id = R.id.rl_finger;
      RelativeLayout rlFinger = ViewBindings.findChildViewById(rootView, id);
      if (rlFinger == null) {
        break missingId;
      }

      id = R.id.rl_mkey;
      RelativeLayout rlMkey = ViewBindings.findChildViewById(rootView, id);
      if (rlMkey == null) {
        break missingId;
      }

      id = R.id.rl_palm_vein;
      RelativeLayout rlPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (rlPalmVein == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rl_spyhole;
      RelativeLayout rlSpyhole = ViewBindings.findChildViewById(rootView, id);
      if (rlSpyhole == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit;
      AppCompatTextView tvMemberLengthVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit2;
      AppCompatTextView tvMemberLengthVisit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit2 == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit3;
      AppCompatTextView tvMemberLengthVisit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit3 == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit4;
      AppCompatTextView tvMemberLengthVisit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit4 == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit5;
      AppCompatTextView tvMemberLengthVisit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit5 == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit6;
      AppCompatTextView tvMemberLengthVisit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit6 == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit7;
      AppCompatTextView tvMemberLengthVisit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit7 == null) {
        break missingId;
      }

      id = R.id.tv_member_length_visit8;
      AppCompatTextView tvMemberLengthVisit8 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLengthVisit8 == null) {
        break missingId;
      }

      id = R.id.tv_must;
      AppCompatTextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires a LinearLayout root
      // and otherwise throws ClassCastException here rather than the NullPointerException below.
      return new ManagerEditLayoutBinding((LinearLayout) rootView, ivCard, ivDevice, ivFace,
          ivFinger, ivMkey, ivPalmVein, ivPwd, ivSpyhole, rlCard, rlDevice, rlFace, rlFinger,
          rlMkey, rlPalmVein, rlPwd, rlSpyhole, tvMemberLengthVisit, tvMemberLengthVisit2, tvMemberLengthVisit3,
          tvMemberLengthVisit4, tvMemberLengthVisit5, tvMemberLengthVisit6, tvMemberLengthVisit7,
          tvMemberLengthVisit8, tvMust);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
