/*
 * Binds the message-center layout, a LinearLayout root holding four FrameLayouts, a LinearLayout
 * carrying the home_select id, a RecyclerView inside a SmartRefreshLayout, a TransferView and a
 * text view. inflate builds R.layout.fragment_message_center and hands the root to bind. bind
 * finds nine children in a fixed order and throws a NullPointerException naming the first absent
 * id, so a constructed instance has all fields set.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSystem;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final FrameLayout flUrgent;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final LinearLayout llHomeSelect;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout srlMessage;

  @NonNull
  public final TransferView transferView;

  @NonNull
  public final AppCompatTextView tvHomeName;

  /**
   * Private; bind is the only caller and has checked every view first.
   */
  private FragmentMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSystem, @NonNull FrameLayout flUnlock, @NonNull FrameLayout flUrgent,
      @NonNull FrameLayout flUser, @NonNull LinearLayout llHomeSelect,
      @NonNull RecyclerView rvMessage, @NonNull SmartRefreshLayout srlMessage,
      @NonNull TransferView transferView, @NonNull AppCompatTextView tvHomeName) {
    this.rootView = rootView;
    this.flSystem = flSystem;
    this.flUnlock = flUnlock;
    this.flUrgent = flUrgent;
    this.flUser = flUser;
    this.llHomeSelect = llHomeSelect;
    this.rvMessage = rvMessage;
    this.srlMessage = srlMessage;
    this.transferView = transferView;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes go unresolved and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned root is the layout's own
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Example: if fl_unlock and rv_message are both missing, fl_system passes, the break happens
    // at fl_unlock, and rv_message is never looked up or reported.
    missingId: {
      id = R.id.fl_system;
      FrameLayout flSystem = ViewBindings.findChildViewById(rootView, id);
      if (flSystem == null) {
        break missingId;
      }

      id = R.id.fl_unlock;
      FrameLayout flUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flUnlock == null) {
        break missingId;
      }

      id = R.id.fl_urgent;
      FrameLayout flUrgent = ViewBindings.findChildViewById(rootView, id);
      if (flUrgent == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.ll_home_select;
      LinearLayout llHomeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSelect == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // Unlike the root, this SmartRefreshLayout is found as a descendant by id, so it must carry
      // srl_message in the layout.
      id = R.id.srl_message;
      SmartRefreshLayout srlMessage = ViewBindings.findChildViewById(rootView, id);
      if (srlMessage == null) {
        break missingId;
      }

      id = R.id.transfer_view;
      TransferView transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      AppCompatTextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another type throws
      // ClassCastException after all lookups succeeded.
      return new FragmentMessageCenterBinding((LinearLayout) rootView, flSystem, flUnlock, flUrgent,
          flUser, llHomeSelect, rvMessage, srlMessage, transferView, tvHomeName);
    }
    // id holds the failed lookup's id, giving the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
