/*
 * Binds the views of fragment_spyhole_realtime, thirty child views under a ConstraintLayout root,
 * to typed, non-null fields. The inflate overloads inflate the layout, optionally attach it to a
 * parent, then call bind. bind looks up each id in the order of the fields, stops at the first
 * missing one, and throws a NullPointerException naming it. Only when every lookup succeeds does
 * bind cast the root and call the private constructor, so a built instance never holds a null
 * field. The class keeps no state beyond these final fields.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class FragmentSpyholeRealtimeBinding implements ViewBinding {
    /**
     * Kept private behind getRoot, and typed ConstraintLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned once from a lookup in bind that refused null, so the
     * NonNull annotations hold for any built instance.
     */
    @NonNull
    public final RadiusImageView btnBreakOff;

    /**
     * btnQuality is a separate view from btnQuality0 to btnQuality2, each found by its own id, so
     * all four must exist in the layout.
     */
    @NonNull
    public final CommonButton btnQuality;

    @NonNull
    public final CommonButton btnQuality0;

    @NonNull
    public final CommonButton btnQuality1;

    @NonNull
    public final CommonButton btnQuality2;

    @NonNull
    public final RadiusImageView btnUnlock;

    /**
     * These ids are btn_voice0 to btn_voice3, with no underscore before the digit, unlike
     * btn_quality_0 to btn_quality_2. Renaming an id in the layout means changing the matching
     * R.id reference in bind.
     */
    @NonNull
    public final CommonButton btnVoice0;

    @NonNull
    public final CommonButton btnVoice1;

    @NonNull
    public final CommonButton btnVoice2;

    @NonNull
    public final CommonButton btnVoice3;

    @NonNull
    public final AppCompatImageView ivRefresh;

    @NonNull
    public final AppCompatImageView ivSnap;

    @NonNull
    public final AppCompatImageView ivTalk;

    @NonNull
    public final AppCompatImageView ivVoice;

    /**
     * llBottom and llBtn are FloatLayout rather than LinearLayout despite the ll prefix, so the
     * field type, not the name, decides which methods apply.
     */
    @NonNull
    public final FloatLayout llBottom;

    @NonNull
    public final FloatLayout llBtn;

    @NonNull
    public final LinearLayout llChangeVoice;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llQuality;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * tbLoading and toolbar are both TitleBar but are found by different ids, tb_loading and
     * toolbar, so they are two distinct views.
     */
    @NonNull
    public final TitleBar tbLoading;

    /**
     * The class comes from outside this app's packages, so the layout must use exactly this class
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final ZoomableTextureView textureView;

    @NonNull
    public final TitleBar toolbar;

    @NonNull
    public final AppCompatTextView tvFrame;

    @NonNull
    public final AppCompatTextView tvLoading;

    @NonNull
    public final AppCompatTextView tvLoadingRetry;

    @NonNull
    public final AppCompatTextView tvSignal;

    @NonNull
    public final AppCompatTextView tvSpeed;

    @NonNull
    public final AppCompatTextView tvWaitTime;

    /**
     * Private; bind passes thirty-one views in the same order as the fields. Adding a view means
     * adding a field, a parameter, an assignment, a lookup and an argument, all in matching
     * positions.
     */
    private FragmentSpyholeRealtimeBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView btnBreakOff,
            @NonNull CommonButton btnQuality, @NonNull CommonButton btnQuality0, @NonNull CommonButton btnQuality1,
            @NonNull CommonButton btnQuality2, @NonNull RadiusImageView btnUnlock, @NonNull CommonButton btnVoice0,
            @NonNull CommonButton btnVoice1, @NonNull CommonButton btnVoice2, @NonNull CommonButton btnVoice3,
            @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivSnap,
            @NonNull AppCompatImageView ivTalk, @NonNull AppCompatImageView ivVoice, @NonNull FloatLayout llBottom,
            @NonNull FloatLayout llBtn, @NonNull LinearLayout llChangeVoice, @NonNull LinearLayout llLoading,
            @NonNull LinearLayout llQuality, @NonNull LinearLayout llTop, @NonNull ProgressBar loadingView,
            @NonNull TitleBar tbLoading, @NonNull ZoomableTextureView textureView, @NonNull TitleBar toolbar,
            @NonNull AppCompatTextView tvFrame, @NonNull AppCompatTextView tvLoading,
            @NonNull AppCompatTextView tvLoadingRetry, @NonNull AppCompatTextView tvSignal,
            @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvWaitTime) {
        this.rootView = rootView;
        this.btnBreakOff = btnBreakOff;
        this.btnQuality = btnQuality;
        this.btnQuality0 = btnQuality0;
        this.btnQuality1 = btnQuality1;
        this.btnQuality2 = btnQuality2;
        this.btnUnlock = btnUnlock;
        this.btnVoice0 = btnVoice0;
        this.btnVoice1 = btnVoice1;
        this.btnVoice2 = btnVoice2;
        this.btnVoice3 = btnVoice3;
        this.ivRefresh = ivRefresh;
        this.ivSnap = ivSnap;
        this.ivTalk = ivTalk;
        this.ivVoice = ivVoice;
        this.llBottom = llBottom;
        this.llBtn = llBtn;
        this.llChangeVoice = llChangeVoice;
        this.llLoading = llLoading;
        this.llQuality = llQuality;
        this.llTop = llTop;
        this.loadingView = loadingView;
        this.tbLoading = tbLoading;
        this.textureView = textureView;
        this.toolbar = toolbar;
        this.tvFrame = tvFrame;
        this.tvLoading = tvLoading;
        this.tvLoadingRetry = tvLoadingRetry;
        this.tvSignal = tvSignal;
        this.tvSpeed = tvSpeed;
        this.tvWaitTime = tvWaitTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very view given to bind, the tree that all thirty fields live under.
        return rootView;
    }

    @NonNull
    public static FragmentSpyholeRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpyholeRealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself instead of
        // parent. parent only supplies layout params, and attaching is left to addView.
        View root = inflater.inflate(R.layout.fragment_spyhole_realtime, parent, false);
        // Passing true with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSpyholeRealtimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Breaking out of this block skips every later lookup, so only the first missing id in
        // this order is reported, even when several are absent.
        missingId: {
            id = R.id.btn_break_off;
            // Each assignment also checks the class, so a view with this id that is not a
            // RadiusImageView causes a ClassCastException here instead of a null result.
            RadiusImageView btnBreakOff = ViewBindings.findChildViewById(rootView, id);
            if (btnBreakOff == null) {
                break missingId;
            }

            id = R.id.btn_quality;
            CommonButton btnQuality = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality == null) {
                break missingId;
            }

            id = R.id.btn_quality_0;
            CommonButton btnQuality0 = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality0 == null) {
                break missingId;
            }

            id = R.id.btn_quality_1;
            CommonButton btnQuality1 = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality1 == null) {
                break missingId;
            }

            id = R.id.btn_quality_2;
            CommonButton btnQuality2 = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality2 == null) {
                break missingId;
            }

            id = R.id.btn_unlock;
            RadiusImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.btn_voice0;
            CommonButton btnVoice0 = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice0 == null) {
                break missingId;
            }

            id = R.id.btn_voice1;
            CommonButton btnVoice1 = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice1 == null) {
                break missingId;
            }

            id = R.id.btn_voice2;
            CommonButton btnVoice2 = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice2 == null) {
                break missingId;
            }

            id = R.id.btn_voice3;
            CommonButton btnVoice3 = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice3 == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_snap;
            AppCompatImageView ivSnap = ViewBindings.findChildViewById(rootView, id);
            if (ivSnap == null) {
                break missingId;
            }

            id = R.id.iv_talk;
            AppCompatImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
            if (ivTalk == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            FloatLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            FloatLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_change_voice;
            LinearLayout llChangeVoice = ViewBindings.findChildViewById(rootView, id);
            if (llChangeVoice == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_quality;
            LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
            if (llQuality == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tb_loading;
            TitleBar tbLoading = ViewBindings.findChildViewById(rootView, id);
            if (tbLoading == null) {
                break missingId;
            }

            id = R.id.texture_view;
            ZoomableTextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_frame;
            AppCompatTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvFrame == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_loading_retry;
            AppCompatTextView tvLoadingRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingRetry == null) {
                break missingId;
            }

            id = R.id.tv_signal;
            AppCompatTextView tvSignal = ViewBindings.findChildViewById(rootView, id);
            if (tvSignal == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all thirty views were
            // found.
            id = R.id.tv_wait_time;
            AppCompatTextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitTime == null) {
                break missingId;
            }

            // The cast needs the layout's top-level element to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown after all thirty lookups have succeeded.
            return new FragmentSpyholeRealtimeBinding((ConstraintLayout) rootView, btnBreakOff, btnQuality, btnQuality0,
                    btnQuality1, btnQuality2, btnUnlock, btnVoice0, btnVoice1, btnVoice2, btnVoice3, ivRefresh, ivSnap,
                    ivTalk, ivVoice, llBottom, llBtn, llChangeVoice, llLoading, llQuality, llTop, loadingView, tbLoading,
                    textureView, toolbar, tvFrame, tvLoading, tvLoadingRetry, tvSignal, tvSpeed, tvWaitTime);
        }
        // Example: if btn_break_off and btn_quality are found but btn_quality_0 is not, id holds
        // R.id.btn_quality_0 when the block exits. The message then ends with a name of the form
        // package:id/btn_quality_0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
