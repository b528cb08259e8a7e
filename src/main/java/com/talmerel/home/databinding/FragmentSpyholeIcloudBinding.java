/*
 * Binds the views of the fragment_spyhole_icloud layout to typed, non-null fields so callers can
 * reach them without their own id lookups. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up thirteen child ids in a fixed order and builds an instance only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 * The root is cast to ConstraintLayout, getRoot returns that same view, and every field is final.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentSpyholeIcloudBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; its type requires the layout's top-level element
     * to be a ConstraintLayout, because bind casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once in the constructor from a lookup in bind that refused null, so
     * none is null on a built instance.
     */
    @NonNull
    public final CommonButton btnBuy;

    @NonNull
    public final LinearLayout llPay;

    @NonNull
    public final RecyclerView rvLifecycle;

    @NonNull
    public final RecyclerView rvSetMeal;

    @NonNull
    public final AppCompatTextView tipsSetMealDays;

    @NonNull
    public final AppCompatTextView tvAgreeAliyun;

    @NonNull
    public final AppCompatTextView tvFreeCount;

    @NonNull
    public final AppCompatTextView tvFreeSetMeal;

    @NonNull
    public final AppCompatTextView tvMoney;

    @NonNull
    public final AppCompatTextView tvPayName;

    @NonNull
    public final AppCompatTextView tvSetMealDays;

    @NonNull
    public final AppCompatTextView tvSetMealName;

    @NonNull
    public final AppCompatTextView tvSetMealTime;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup has returned a view.
     */
    private FragmentSpyholeIcloudBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnBuy,
            @NonNull LinearLayout llPay, @NonNull RecyclerView rvLifecycle, @NonNull RecyclerView rvSetMeal,
            @NonNull AppCompatTextView tipsSetMealDays, @NonNull AppCompatTextView tvAgreeAliyun,
            @NonNull AppCompatTextView tvFreeCount, @NonNull AppCompatTextView tvFreeSetMeal,
            @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvPayName,
            @NonNull AppCompatTextView tvSetMealDays, @NonNull AppCompatTextView tvSetMealName,
            @NonNull AppCompatTextView tvSetMealTime) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.llPay = llPay;
        this.rvLifecycle = rvLifecycle;
        this.rvSetMeal = rvSetMeal;
        this.tipsSetMealDays = tipsSetMealDays;
        this.tvAgreeAliyun = tvAgreeAliyun;
        this.tvFreeCount = tvFreeCount;
        this.tvFreeSetMeal = tvFreeSetMeal;
        this.tvMoney = tvMoney;
        this.tvPayName = tvPayName;
        this.tvSetMealDays = tvSetMealDays;
        this.tvSetMealName = tvSetMealName;
        this.tvSetMealTime = tvSetMealTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpyholeIcloudBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpyholeIcloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root rather than parent.
        // The parent only supplies layout params, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.fragment_spyhole_icloud, parent, false);
        // Passing true with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSpyholeIcloudBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break leaves this block with id still holding the failed lookup's id, and every later
        // lookup is skipped.
        missingId: {
            id = R.id.btn_buy;
            // The assignment also checks the class, so a view with this id that is not a
            // CommonButton fails here with a ClassCastException rather than returning null.
            CommonButton btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.rv_lifecycle;
            RecyclerView rvLifecycle = ViewBindings.findChildViewById(rootView, id);
            if (rvLifecycle == null) {
                break missingId;
            }

            id = R.id.rv_set_meal;
            RecyclerView rvSetMeal = ViewBindings.findChildViewById(rootView, id);
            if (rvSetMeal == null) {
                break missingId;
            }

            id = R.id.tips_set_meal_days;
            AppCompatTextView tipsSetMealDays = ViewBindings.findChildViewById(rootView, id);
            if (tipsSetMealDays == null) {
                break missingId;
            }

            id = R.id.tv_agree_aliyun;
            AppCompatTextView tvAgreeAliyun = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeAliyun == null) {
                break missingId;
            }

            id = R.id.tv_free_count;
            AppCompatTextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeCount == null) {
                break missingId;
            }

            id = R.id.tv_free_set_meal;
            AppCompatTextView tvFreeSetMeal = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeSetMeal == null) {
                break missingId;
            }

            id = R.id.tv_money;
            AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_name;
            AppCompatTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayName == null) {
                break missingId;
            }

            id = R.id.tv_set_meal_days;
            AppCompatTextView tvSetMealDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSetMealDays == null) {
                break missingId;
            }

            id = R.id.tv_set_meal_name;
            AppCompatTextView tvSetMealName = ViewBindings.findChildViewById(rootView, id);
            if (tvSetMealName == null) {
                break missingId;
            }

            id = R.id.tv_set_meal_time;
            AppCompatTextView tvSetMealTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSetMealTime == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout's top element is not a
            // ConstraintLayout, even after all thirteen lookups have succeeded.
            return new FragmentSpyholeIcloudBinding((ConstraintLayout) rootView, btnBuy, llPay, rvLifecycle, rvSetMeal,
                    tipsSetMealDays, tvAgreeAliyun, tvFreeCount, tvFreeSetMeal, tvMoney, tvPayName, tvSetMealDays,
                    tvSetMealName, tvSetMealTime);
        }
        // Example: if btn_buy is found but ll_pay is not, id holds R.id.ll_pay. getResourceName
        // then gives a name of the form package:id/ll_pay, and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
