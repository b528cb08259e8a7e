/*
 * Binds the member-edit layout, a NestedScrollView holding a delete CommonButton, a read-only
 * FormTextView and an editable FormEditView, two sets of all_device and custom_device views, and a
 * RecyclerView. inflate builds the tree from R.layout.fragment_member_edit and delegates to bind.
 * bind checks ten children in order and throws a NullPointerException naming the first absent id.
 * Any instance therefore has every field filled.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class FragmentMemberEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnDelete;

  @NonNull
  public final FormTextView fevMobile;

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
   * Private; reached only from bind after all ten views were found.
   */
  private FragmentMemberEditBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnDelete, @NonNull FormTextView fevMobile,
      @NonNull FormEditView fevName, @NonNull LinearLayout llAllDevice,
      @NonNull LinearLayout llCustomDevice, @NonNull RecyclerView rvCustomDevice,
      @NonNull SelectImageView sivAllDevice, @NonNull SelectImageView sivCustomDevice,
      @NonNull AppCompatTextView tvAllDevice, @NonNull AppCompatTextView tvCustomDevice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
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
  public static FragmentMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes go unresolved and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id set to that view's id, so only the
    // first missing view is named.
    missingId: {
      // btn_delete is checked first; if it is missing, no later ids are looked up at all.
      id = R.id.btn_delete;
      CommonButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.fev_mobile;
      // findChildViewById is generic, so if the view with this id is not a FormTextView, the
      // implicit cast throws ClassCastException instead of reaching the missing-id report.
      FormTextView fevMobile = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a NestedScrollView; another root type throws
      // ClassCastException.
      return new FragmentMemberEditBinding((NestedScrollView) rootView, btnDelete, fevMobile,
          fevName, llAllDevice, llCustomDevice, rvCustomDevice, sivAllDevice, sivCustomDevice,
          tvAllDevice, tvCustomDevice);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:id/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
