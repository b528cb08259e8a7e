/*
 * Holds typed references to the views of the dialog_open_time_set layout: a FrameLayout root plus
 * an AmountView, a BottomButtonView and a text view. inflate builds the tree and passes it to
 * bind. bind finds each child by id and calls the private constructor only when all three exist;
 * otherwise it throws.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.AmountView;
import com.dalbezo.arch.ui.button.BottomButtonView;

public final class DialogOpenTimeSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final BottomButtonView button;

  @NonNull
  public final AppCompatTextView tvValidTime;

  private DialogOpenTimeSetBinding(@NonNull FrameLayout rootView, @NonNull AmountView amount,
      @NonNull BottomButtonView button, @NonNull AppCompatTextView tvValidTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.button = button;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout params apply, but attach is false. Attaching happens in
    // the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenTimeSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Order matters for the error: if amount is found but button is not, id is R.id.button at the
    // break. Only button is then reported, even when tvValidTime is also absent.
    missingId: {
      id = R.id.amount;
      AmountView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.button;
      BottomButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      AppCompatTextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogOpenTimeSetBinding((FrameLayout) rootView, amount, button, tvValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
