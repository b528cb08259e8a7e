/*
 * Holds typed references to the dialog_bottom_choose_pay layout: a ConstraintLayout root with a
 * CommonButton, two AppCompatImageViews, three LinearLayout rows and three TextViews. inflate
 * builds the view tree and passes its root to bind, which looks up all nine children in order and
 * constructs the binding only when every one exists. Callers read and update the views through the
 * public final fields, and getRoot returns the ConstraintLayout for placing the whole layout.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogBottomChoosePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnPay;

  @NonNull
  public final AppCompatImageView ivAlipaySelect;

  @NonNull
  public final AppCompatImageView ivWechatSelect;

  /**
   * llAlipay, llMoney and llWechat share the LinearLayout type, as do the three TextViews, so the
   * constructor keeps them apart only by parameter position.
   */
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvMoneyUnity;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvPayTips;

  private DialogBottomChoosePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnPay, @NonNull AppCompatImageView ivAlipaySelect,
      @NonNull AppCompatImageView ivWechatSelect, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llWechat,
      @NonNull TextView tvMoneyUnity, @NonNull TextView tvMoneyValue, @NonNull TextView tvPayTips) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWechatSelect = ivWechatSelect;
    this.llAlipay = llAlipay;
    this.llMoney = llMoney;
    this.llWechat = llWechat;
    this.tvMoneyUnity = tvMoneyUnity;
    this.tvMoneyValue = tvMoneyValue;
    this.tvPayTips = tvPayTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so layout attributes on the root element are not
    // applied against a container; pass a parent to the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. When attachToParent
    // is true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_choose_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChoosePayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_pay is tried first. If, for example, only tv_money_value is missing, the seven earlier
      // lookups succeed, id becomes R.id.tv_money_value, and that name is reported without
      // tv_pay_tips ever being looked up.
      id = R.id.btn_pay;
      CommonButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      AppCompatImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_wechat_select;
      AppCompatImageView ivWechatSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatSelect == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_money_unity;
      TextView tvMoneyUnity = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnity == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root of a type other than
      // ConstraintLayout throws ClassCastException here.
      return new DialogBottomChoosePayBinding((ConstraintLayout) rootView, btnPay, ivAlipaySelect,
          ivWechatSelect, llAlipay, llMoney, llWechat, tvMoneyUnity, tvMoneyValue, tvPayTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
