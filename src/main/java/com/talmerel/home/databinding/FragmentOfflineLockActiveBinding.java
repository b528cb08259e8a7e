/*
 * Holds typed references to the views of the fragment_offline_lock_active layout: a CommonButton
 * and six AppCompatTextViews numbered one to six. Inflate builds the layout and hands its root to
 * bind, which looks each view up by id in declaration order. Bind fails fast with a
 * NullPointerException naming the first id it cannot find. The holder's fields are final and set
 * once by the private constructor.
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
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentOfflineLockActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  /**
   * tvCode1 to tvCode6 are separate fields bound to tv_code_1 to tv_code_6, so code that treats
   * them as a sequence must list them itself.
   */
  @NonNull
  public final AppCompatTextView tvCode1;

  @NonNull
  public final AppCompatTextView tvCode2;

  @NonNull
  public final AppCompatTextView tvCode3;

  @NonNull
  public final AppCompatTextView tvCode4;

  @NonNull
  public final AppCompatTextView tvCode5;

  @NonNull
  public final AppCompatTextView tvCode6;

  private FragmentOfflineLockActiveBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnNext, @NonNull AppCompatTextView tvCode1,
      @NonNull AppCompatTextView tvCode2, @NonNull AppCompatTextView tvCode3,
      @NonNull AppCompatTextView tvCode4, @NonNull AppCompatTextView tvCode5,
      @NonNull AppCompatTextView tvCode6) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLockActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_offline_lock_active, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockActiveBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The six code views are looked up in order, so if tv_code_3 and tv_code_5 are both absent,
      // the error names tv_code_3.
      id = R.id.tv_code_1;
      AppCompatTextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      AppCompatTextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      AppCompatTextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code_4;
      AppCompatTextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_5;
      AppCompatTextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code_6;
      AppCompatTextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      return new FragmentOfflineLockActiveBinding((LinearLayout) rootView, btnNext, tvCode1, tvCode2,
          tvCode3, tvCode4, tvCode5, tvCode6);
    }
    // Converts the numeric id of the first failed lookup back into its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
