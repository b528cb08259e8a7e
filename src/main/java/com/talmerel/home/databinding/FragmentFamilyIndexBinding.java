/*
 * Holds direct references to the family index screen's NestedScrollView root and fifteen of its
 * identified child views, so callers avoid repeated lookups. Either inflate overload builds the
 * view tree from the layout resource and passes it to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when every lookup succeeds. The first failed lookup
 * stops the search and throws an exception naming that id. Every reference is final and set once
 * by the private constructor, so each inflated tree needs its own binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class FragmentFamilyIndexBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned only through getRoot; typed NestedScrollView because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is set once from bind's lookups and is non-null once construction
   * succeeds, since bind throws before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final CommonButton btnDeleteFamily;

  @NonNull
  public final FloatLayout flFamilyMember;

  @NonNull
  public final FormTextView formFamilyAddress;

  @NonNull
  public final FormTextView formFamilyLocation;

  @NonNull
  public final FormTextView formFamilyName;

  @NonNull
  public final FormTextView formRoomManage;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final RadiusImageView ivCreateUserHeadImg;

  @NonNull
  public final LinearLayout llAddMember;

  @NonNull
  public final LinearLayout llFamilyMember;

  @NonNull
  public final AppCompatTextView tvCreateUser;

  @NonNull
  public final AppCompatTextView tvDeviceCount;

  @NonNull
  public final AppCompatTextView tvFamilyManage;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvRoomCount;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null
   * there; the values are stored without further checks.
   */
  private FragmentFamilyIndexBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnDeleteFamily, @NonNull FloatLayout flFamilyMember,
      @NonNull FormTextView formFamilyAddress, @NonNull FormTextView formFamilyLocation,
      @NonNull FormTextView formFamilyName, @NonNull FormTextView formRoomManage,
      @NonNull RadiusImageView ivAvatar, @NonNull RadiusImageView ivCreateUserHeadImg,
      @NonNull LinearLayout llAddMember, @NonNull LinearLayout llFamilyMember,
      @NonNull AppCompatTextView tvCreateUser, @NonNull AppCompatTextView tvDeviceCount,
      @NonNull AppCompatTextView tvFamilyManage, @NonNull AppCompatTextView tvMemberCount,
      @NonNull AppCompatTextView tvRoomCount) {
    this.rootView = rootView;
    this.btnDeleteFamily = btnDeleteFamily;
    this.flFamilyMember = flFamilyMember;
    this.formFamilyAddress = formFamilyAddress;
    this.formFamilyLocation = formFamilyLocation;
    this.formFamilyName = formFamilyName;
    this.formRoomManage = formRoomManage;
    this.ivAvatar = ivAvatar;
    this.ivCreateUserHeadImg = ivCreateUserHeadImg;
    this.llAddMember = llAddMember;
    this.llFamilyMember = llFamilyMember;
    this.tvCreateUser = tvCreateUser;
    this.tvDeviceCount = tvDeviceCount;
    this.tvFamilyManage = tvFamilyManage;
    this.tvMemberCount = tvMemberCount;
    this.tvRoomCount = tvRoomCount;
  }

  /**
   * Returns the same view bind received, with the narrower NestedScrollView type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root element's layout attributes are not turned into
   * layout params until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentFamilyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true: a given parent still
    // lets the inflater build layout params for the root, while attaching here would make inflate
    // return the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_family_index, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyIndexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each assignment to id comes before its lookup, so at a break id holds the id that was not
    // found. For example, if btn_delete_family is found but fl_family_member is not, id is
    // R.id.fl_family_member and the thirteen later lookups never run.
    missingId: {
      id = R.id.btn_delete_family;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id; a view with the id but another type
      // throws ClassCastException at this assignment.
      CommonButton btnDeleteFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFamily == null) {
        break missingId;
      }

      id = R.id.fl_family_member;
      FloatLayout flFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyMember == null) {
        break missingId;
      }

      id = R.id.form_family_address;
      FormTextView formFamilyAddress = ViewBindings.findChildViewById(rootView, id);
      if (formFamilyAddress == null) {
        break missingId;
      }

      id = R.id.form_family_location;
      FormTextView formFamilyLocation = ViewBindings.findChildViewById(rootView, id);
      if (formFamilyLocation == null) {
        break missingId;
      }

      id = R.id.form_family_name;
      FormTextView formFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (formFamilyName == null) {
        break missingId;
      }

      id = R.id.form_room_manage;
      FormTextView formRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (formRoomManage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_create_user_head_img;
      RadiusImageView ivCreateUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateUserHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_add_member;
      LinearLayout llAddMember = ViewBindings.findChildViewById(rootView, id);
      if (llAddMember == null) {
        break missingId;
      }

      id = R.id.ll_family_member;
      LinearLayout llFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      AppCompatTextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      AppCompatTextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_family_manage;
      AppCompatTextView tvFamilyManage = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyManage == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      AppCompatTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_room_count;
      AppCompatTextView tvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException unless
      // the bound view is a NestedScrollView, so bind must be given this layout's own root.
      return new FragmentFamilyIndexBinding((NestedScrollView) rootView, btnDeleteFamily,
          flFamilyMember, formFamilyAddress, formFamilyLocation, formFamilyName, formRoomManage,
          ivAvatar, ivCreateUserHeadImg, llAddMember, llFamilyMember, tvCreateUser, tvDeviceCount,
          tvFamilyManage, tvMemberCount, tvRoomCount);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; it throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so once it is restored the next run may report
    // another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
