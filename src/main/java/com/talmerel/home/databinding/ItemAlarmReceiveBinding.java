/*
 * Wraps a view tree inflated from R.layout.item_alarm_receive: a CardView root, two
 * AppCompatImageViews and two TextViews, each exposed as a final field. inflate always delegates
 * to bind. bind finds the four children in a fixed order and throws a NullPointerException naming
 * the first one that is absent, so no instance holds a null reference.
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

public final class ItemAlarmReceiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAlarmReceiveEdit;

  @NonNull
  public final AppCompatImageView ivAlarmReceiveSelected;

  @NonNull
  public final TextView tvAlarmReceiveMobile;

  @NonNull
  public final TextView tvName;

  private ItemAlarmReceiveBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivAlarmReceiveEdit,
      @NonNull AppCompatImageView ivAlarmReceiveSelected,
      @NonNull TextView tvAlarmReceiveMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAlarmReceiveEdit = ivAlarmReceiveEdit;
    this.ivAlarmReceiveSelected = ivAlarmReceiveSelected;
    this.tvAlarmReceiveMobile = tvAlarmReceiveMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's root layout attributes have no container to produce layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives matching layout params without attaching; the attach below
    // is manual and requires parent non-null.
    View root = inflater.inflate(R.layout.item_alarm_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmReceiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // If both iv_alarm_receive_selected and tv_name are missing, the error names
    // iv_alarm_receive_selected, since it is checked second and tv_name fourth.
    missingId: {
      id = R.id.iv_alarm_receive_edit;
      AppCompatImageView ivAlarmReceiveEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmReceiveEdit == null) {
        break missingId;
      }

      id = R.id.iv_alarm_receive_selected;
      AppCompatImageView ivAlarmReceiveSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmReceiveSelected == null) {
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

      // The cast requires the layout's root to be a CardView; otherwise ClassCastException is
      // thrown here.
      return new ItemAlarmReceiveBinding((CardView) rootView, ivAlarmReceiveEdit,
          ivAlarmReceiveSelected, tvAlarmReceiveMobile, tvName);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
