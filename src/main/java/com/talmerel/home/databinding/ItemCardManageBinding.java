/*
 * Wraps an item_card_manage row: its root LinearLayout and the text view tv_card. Both inflate
 * overloads end in bind, which looks for tv_card among the root's children, returning a binding
 * when found and otherwise throwing with tv_card's resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

/**
 * Binds the item_card_manage layout, whose root must be a LinearLayout holding tv_card.
 */
public final class ItemCardManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCard;

  private ItemCardManageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCard) {
    this.rootView = rootView;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent true adds the row below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_card_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardManageBinding bind(@NonNull View rootView) {
    int id;
    // Only tv_card is looked up, so a break always leaves id on tv_card.
    missingId: {
      id = R.id.tv_card;
      AppCompatTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // A root that holds tv_card but is not a LinearLayout throws ClassCastException here.
      return new ItemCardManageBinding((LinearLayout) rootView, tvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
