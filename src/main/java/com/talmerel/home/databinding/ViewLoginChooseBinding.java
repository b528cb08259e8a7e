/*
 * Binds view_login_choose, whose root LinearLayout holds four RadiusImageView children:
 * emailLogin, mobileLogin, passwordLogin and wechatLogin. bind resolves them by id in that order
 * and builds the binding only when every one exists. Either inflate overload creates the layout
 * and routes through bind, and getRoot returns the view to place on screen.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class ViewLoginChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four image fields is assigned once in the constructor and is never null, since
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RadiusImageView emailLogin;

  @NonNull
  public final RadiusImageView mobileLogin;

  @NonNull
  public final RadiusImageView passwordLogin;

  @NonNull
  public final RadiusImageView wechatLogin;

  private ViewLoginChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView emailLogin, @NonNull RadiusImageView mobileLogin,
      @NonNull RadiusImageView passwordLogin, @NonNull RadiusImageView wechatLogin) {
    this.rootView = rootView;
    this.emailLogin = emailLogin;
    this.mobileLogin = mobileLogin;
    this.passwordLogin = passwordLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_choose, parent, false);
    // Attaching happens only after inflation, so inflate always returns the layout's root. With
    // attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_login;
      // findChildViewById is generic, so the assignment casts the result. A view with this id but
      // another class would fail here with a ClassCastException rather than yield null.
      RadiusImageView emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.mobile_login;
      RadiusImageView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.password_login;
      RadiusImageView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      RadiusImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      return new ViewLoginChooseBinding((LinearLayout) rootView, emailLogin, mobileLogin,
          passwordLogin, wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
