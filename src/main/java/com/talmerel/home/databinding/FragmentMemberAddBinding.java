/*
 * Binds the add-member form layout under a NestedScrollView root. The form holds two FormEditView
 * inputs, two parallel sets of LinearLayout, SelectImageView and AppCompatTextView carrying the
 * all_device and custom_device ids, and a RecyclerView. inflate builds the tree from
 * R.layout.fragment_member_add and passes it to bind. bind looks up the nine children in a fixed
 * order and constructs the holder only once every one is present, so its public fields can be used
 * without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class FragmentMemberAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormEditView fevMobile;

  @NonNull
  public final FormEditView fevName;

  @NonNull
  public final LinearLayout llAllDevice;

  @NonNull
  public final LinearLayout llCustomDevice;

  @NonNull
  public final RecyclerView rvCustomDevice;

  @NonNull
  public final SelectImageView sivAllDevice;

  @NonNull
  public final SelectImageView sivCustomDevice;

  @NonNull
  public final AppCompatTextView tvAllDevice;

  @NonNull
  public final AppCompatTextView tvCustomDevice;

  /**
   * Private; bind is the only caller and has verified every view first.
   */
  private FragmentMemberAddBinding(@NonNull NestedScrollView rootView,
      @NonNull FormEditView fevMobile, @NonNull FormEditView fevName,
      @NonNull LinearLayout llAllDevice, @NonNull LinearLayout llCustomDevice,
      @NonNull RecyclerView rvCustomDevice, @NonNull SelectImageView sivAllDevice,
      @NonNull SelectImageView sivCustomDevice, @NonNull AppCompatTextView tvAllDevice,
      @NonNull AppCompatTextView tvCustomDevice) {
    this.rootView = rootView;
    this.fevMobile = fevMobile;
    this.fevName = fevName;
    this.llAllDevice = llAllDevice;
    this.llCustomDevice = llCustomDevice;
    this.rvCustomDevice = rvCustomDevice;
    this.sivAllDevice = sivAllDevice;
    this.sivCustomDevice = sivCustomDevice;
    this.tvAllDevice = tvAllDevice;
    this.tvCustomDevice = tvCustomDevice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved and nothing is attached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_member_add, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ll_custom_device and
    // tv_all_device are both missing, the break happens at ll_custom_device and only that id is
    // reported.
    missingId: {
      id = R.id.fev_mobile;
      FormEditView fevMobile = ViewBindings.findChildViewById(rootView, id);
      if (fevMobile == null) {
        break missingId;
      }

      id = R.id.fev_name;
      FormEditView fevName = ViewBindings.findChildViewById(rootView, id);
      if (fevName == null) {
        break missingId;
      }

      id = R.id.ll_all_device;
      LinearLayout llAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAllDevice == null) {
        break missingId;
      }

      id = R.id.ll_custom_device;
      LinearLayout llCustomDevice = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDevice == null) {
        break missingId;
      }

      id = R.id.rv_custom_device;
      RecyclerView rvCustomDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomDevice == null) {
        break missingId;
      }

      id = R.id.siv_all_device;
      SelectImageView sivAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (sivAllDevice == null) {
        break missingId;
      }

      id = R.id.siv_custom_device;
      SelectImageView sivCustomDevice = ViewBindings.findChildViewById(rootView, id);
      if (sivCustomDevice == null) {
        break missingId;
      }

      id = R.id.tv_all_device;
      AppCompatTextView tvAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDevice == null) {
        break missingId;
      }

      id = R.id.tv_custom_device;
      AppCompatTextView tvCustomDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDevice == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a NestedScrollView; otherwise
      // ClassCastException is thrown here.
      return new FragmentMemberAddBinding((NestedScrollView) rootView, fevMobile, fevName,
          llAllDevice, llCustomDevice, rvCustomDevice, sivAllDevice, sivCustomDevice, tvAllDevice,
          tvCustomDevice);
    }
    // id still holds the failed lookup's id, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
