/*
 * Wraps the message list layout, a LinearLayout root with four LinearLayout selector rows, a
 * RecyclerView, a SmartRefreshLayout and a TransferView, and exposes them as final fields. Callers
 * either inflate it, with or without a parent, or bind an existing root. Both inflate paths end in
 * bind, which resolves all seven children before the private constructor runs, so a built binding
 * never holds a null view. A missing child stops binding with a NullPointerException that carries
 * the child's resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectFamily;

  @NonNull
  public final LinearLayout llSelectStatus;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout srlMessage;

  @NonNull
  public final TransferView transferView;

  private FragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectFamily, @NonNull LinearLayout llSelectStatus,
      @NonNull LinearLayout llSelectTime, @NonNull LinearLayout llSelectType,
      @NonNull RecyclerView rvMessage, @NonNull SmartRefreshLayout srlMessage,
      @NonNull TransferView transferView) {
    this.rootView = rootView;
    this.llSelectFamily = llSelectFamily;
    this.llSelectStatus = llSelectStatus;
    this.llSelectTime = llSelectTime;
    this.llSelectType = llSelectType;
    this.rvMessage = rvMessage;
    this.srlMessage = srlMessage;
    this.transferView = transferView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and only
    // when asked, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the field order and stop at the first miss: if rv_message is absent, the four
    // selector rows are found, id stays R.id.rv_message, and srl_message and transfer_view are
    // never searched.
    missingId: {
      id = R.id.ll_select_family;
      LinearLayout llSelectFamily = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFamily == null) {
        break missingId;
      }

      id = R.id.ll_select_status;
      LinearLayout llSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStatus == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_select_type;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentMessageListBinding((LinearLayout) rootView, llSelectFamily, llSelectStatus,
          llSelectTime, llSelectType, rvMessage, srlMessage, transferView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
