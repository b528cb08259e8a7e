/*
 * Binds the fragment_login layout, whose root is a RelativeLayout, to nine typed view fields.
 * Either inflate overload creates the tree and passes its root to bind. bind looks up each child
 * by id and only then calls the private constructor, so a binding that is returned has every field
 * non-null. A missing view ends in an exception that names its resource, and getRoot returns the
 * root given to bind.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.LoginChooseView;
import com.talmerel.home.view.LoginModeView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LoginChooseView loginChoose;

  @NonNull
  public final LoginModeView loginMode;

  @NonNull
  public final ConstraintLayout loginText;

  @NonNull
  public final AppCompatTextView tvChinese;

  @NonNull
  public final AppCompatTextView tvEnglish;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvRegisteredAccount;

  @NonNull
  public final AppCompatTextView welcome;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull LoginChooseView loginChoose, @NonNull LoginModeView loginMode,
      @NonNull ConstraintLayout loginText, @NonNull AppCompatTextView tvChinese,
      @NonNull AppCompatTextView tvEnglish, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull AppCompatTextView tvRegisteredAccount, @NonNull AppCompatTextView welcome) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.loginChoose = loginChoose;
    this.loginMode = loginMode;
    this.loginText = loginText;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegisteredAccount = tvRegisteredAccount;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; when attachToParent is true the root
    // is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup below leaves this block early and skips the constructor call; id keeps the
    // last id tried.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // login_choose and login_mode resolve to the module's own view classes; if the layout holds
      // a view of another class, the assignment throws ClassCastException rather than yielding
      // null.
      id = R.id.login_choose;
      LoginChooseView loginChoose = ViewBindings.findChildViewById(rootView, id);
      if (loginChoose == null) {
        break missingId;
      }

      id = R.id.login_mode;
      LoginModeView loginMode = ViewBindings.findChildViewById(rootView, id);
      if (loginMode == null) {
        break missingId;
      }

      id = R.id.login_text;
      ConstraintLayout loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      AppCompatTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_registered_account;
      AppCompatTextView tvRegisteredAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredAccount == null) {
        break missingId;
      }

      // Example: if every earlier view exists but welcome does not, id equals R.id.welcome when
      // the break runs, and the message ends with that resource's full name.
      id = R.id.welcome;
      AppCompatTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed.
      return new FragmentLoginBinding((RelativeLayout) rootView, ivBg, loginChoose, loginMode,
          loginText, tvChinese, tvEnglish, tvForgetPassword, tvRegisteredAccount, welcome);
    }
    // id is the id of the first lookup that failed, converted here to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
