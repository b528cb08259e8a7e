/*
 * Binds the item_home_person layout, a CardView root with an edit image and two text views, to
 * typed final fields. Both inflate overloads end in bind, which looks up each child by id. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. bind can also be called directly on a view inflated elsewhere.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemHomePersonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAlarmReceiveEdit;

  @NonNull
  public final TextView tvAlarmReceiveMobile;

  @NonNull
  public final TextView tvName;

  private ItemHomePersonBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivAlarmReceiveEdit, @NonNull TextView tvAlarmReceiveMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAlarmReceiveEdit = ivAlarmReceiveEdit;
    this.tvAlarmReceiveMobile = tvAlarmReceiveMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself for bind, while a non-null
    // parent still supplies its layout params. Attaching afterwards needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_alarm_receive_edit and tv_name are absent, the
      // error names only iv_alarm_receive_edit.
      id = R.id.iv_alarm_receive_edit;
      AppCompatImageView ivAlarmReceiveEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmReceiveEdit == null) {
        break missingId;
      }

      id = R.id.tv_alarm_receive_mobile;
      TextView tvAlarmReceiveMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmReceiveMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomePersonBinding((CardView) rootView, ivAlarmReceiveEdit,
          tvAlarmReceiveMobile, tvName);
    }
    // Turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
