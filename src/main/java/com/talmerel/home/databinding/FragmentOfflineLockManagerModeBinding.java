/*
 * Holds typed references to the views of the fragment_offline_lock_manager_mode layout, whose root
 * is a NestedScrollView rather than a LinearLayout. Inflate builds the layout and passes its root
 * to bind. Bind makes sixteen lookups by id, for two buttons, two FormTextViews, a LinearLayout
 * and eleven text views. It returns a holder only if every lookup finds its view; the first one
 * that does not stops binding with a NullPointerException naming that id. The ten password text
 * views are separate fields, not a collection.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentOfflineLockManagerModeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCopyPassword;

  @NonNull
  public final CommonButton btnGeneratePassword;

  @NonNull
  public final FormTextView ftvManager;

  @NonNull
  public final FormTextView ftvType;

  /**
   * A LinearLayout found by id under the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout llPwdContent;

  /**
   * tvPassword1 to tvPassword10 are declared, passed and looked up in the order 1, 10, 2 through 9
   * rather than numeric order.
   */
  @NonNull
  public final AppCompatTextView tvPassword1;

  @NonNull
  public final AppCompatTextView tvPassword10;

  @NonNull
  public final AppCompatTextView tvPassword2;

  @NonNull
  public final AppCompatTextView tvPassword3;

  @NonNull
  public final AppCompatTextView tvPassword4;

  @NonNull
  public final AppCompatTextView tvPassword5;

  @NonNull
  public final AppCompatTextView tvPassword6;

  @NonNull
  public final AppCompatTextView tvPassword7;

  @NonNull
  public final AppCompatTextView tvPassword8;

  @NonNull
  public final AppCompatTextView tvPassword9;

  @NonNull
  public final AppCompatTextView tvRandomPasswordTime;

  /**
   * Parameters are positional and several share a type, so swapping two AppCompatTextView
   * arguments in bind would compile yet bind the wrong views; tvPassword10 comes right after
   * tvPassword1 here.
   */
  private FragmentOfflineLockManagerModeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCopyPassword, @NonNull CommonButton btnGeneratePassword,
      @NonNull FormTextView ftvManager, @NonNull FormTextView ftvType,
      @NonNull LinearLayout llPwdContent, @NonNull AppCompatTextView tvPassword1,
      @NonNull AppCompatTextView tvPassword10, @NonNull AppCompatTextView tvPassword2,
      @NonNull AppCompatTextView tvPassword3, @NonNull AppCompatTextView tvPassword4,
      @NonNull AppCompatTextView tvPassword5, @NonNull AppCompatTextView tvPassword6,
      @NonNull AppCompatTextView tvPassword7, @NonNull AppCompatTextView tvPassword8,
      @NonNull AppCompatTextView tvPassword9, @NonNull AppCompatTextView tvRandomPasswordTime) {
    this.rootView = rootView;
    this.btnCopyPassword = btnCopyPassword;
    this.btnGeneratePassword = btnGeneratePassword;
    this.ftvManager = ftvManager;
    this.ftvType = ftvType;
    this.llPwdContent = llPwdContent;
    this.tvPassword1 = tvPassword1;
    this.tvPassword10 = tvPassword10;
    this.tvPassword2 = tvPassword2;
    this.tvPassword3 = tvPassword3;
    this.tvPassword4 = tvPassword4;
    this.tvPassword5 = tvPassword5;
    this.tvPassword6 = tvPassword6;
    this.tvPassword7 = tvPassword7;
    this.tvPassword8 = tvPassword8;
    this.tvPassword9 = tvPassword9;
    this.tvRandomPasswordTime = tvRandomPasswordTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLockManagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockManagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the NestedScrollView root, which bind must
    // receive; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_offline_lock_manager_mode, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockManagerModeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_copy_password;
      CommonButton btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.btn_generate_password;
      CommonButton btnGeneratePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePassword == null) {
        break missingId;
      }

      id = R.id.ftv_manager;
      FormTextView ftvManager = ViewBindings.findChildViewById(rootView, id);
      if (ftvManager == null) {
        break missingId;
      }

      id = R.id.ftv_type;
      FormTextView ftvType = ViewBindings.findChildViewById(rootView, id);
      if (ftvType == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both ll_pwd_content and tv_password_4
      // missing, the message names ll_pwd_content.
      id = R.id.ll_pwd_content;
      LinearLayout llPwdContent = ViewBindings.findChildViewById(rootView, id);
      if (llPwdContent == null) {
        break missingId;
      }

      id = R.id.tv_password_1;
      AppCompatTextView tvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword1 == null) {
        break missingId;
      }

      // tv_password_10 is checked second among the password views, so if it and tv_password_2 are
      // both missing, the error names tv_password_10.
      id = R.id.tv_password_10;
      AppCompatTextView tvPassword10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword10 == null) {
        break missingId;
      }

      id = R.id.tv_password_2;
      AppCompatTextView tvPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_password_3;
      AppCompatTextView tvPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword3 == null) {
        break missingId;
      }

      id = R.id.tv_password_4;
      AppCompatTextView tvPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword4 == null) {
        break missingId;
      }

      id = R.id.tv_password_5;
      AppCompatTextView tvPassword5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword5 == null) {
        break missingId;
      }

      id = R.id.tv_password_6;
      AppCompatTextView tvPassword6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword6 == null) {
        break missingId;
      }

      id = R.id.tv_password_7;
      AppCompatTextView tvPassword7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword7 == null) {
        break missingId;
      }

      id = R.id.tv_password_8;
      AppCompatTextView tvPassword8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword8 == null) {
        break missingId;
      }

      id = R.id.tv_password_9;
      AppCompatTextView tvPassword9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword9 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all sixteen views were found.
      id = R.id.tv_random_password_time;
      AppCompatTextView tvRandomPasswordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPasswordTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView; argument
      // order follows the constructor, including tvPassword10 after tvPassword1.
      return new FragmentOfflineLockManagerModeBinding((NestedScrollView) rootView, btnCopyPassword,
          btnGeneratePassword, ftvManager, ftvType, llPwdContent, tvPassword1, tvPassword10,
          tvPassword2, tvPassword3, tvPassword4, tvPassword5, tvPassword6, tvPassword7, tvPassword8,
          tvPassword9, tvRandomPasswordTime);
    }
    // id holds the lookup that failed; getResourceName turns it into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
