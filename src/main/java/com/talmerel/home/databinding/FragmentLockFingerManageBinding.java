/*
 * Binds R.layout.fragment_lock_finger_manage, a NestedScrollView with thirteen named children:
 * five container layouts, two RecyclerViews and six AppCompatTextViews. Callers inflate through
 * the inflate overloads or pass a ready root to bind. bind looks every child up once in
 * declaration order and passes them all to the private constructor. The first child not found ends
 * bind with a NullPointerException naming its id, so a layout edit that renames or drops an id
 * shows up on the first bind rather than on first use.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentLockFingerManageBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed ConstraintLayout while the other ll fields are LinearLayout; the generic lookup is
     * assigned to this type, so a view of another class under ll_admin throws ClassCastException
     * in bind.
     */
    @NonNull
    public final ConstraintLayout llAdmin;

    @NonNull
    public final LinearLayout llHijack;

    @NonNull
    public final LinearLayout llHijackMore;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final LinearLayout llUserMore;

    /**
     * rvHijack and rvUser are plain RecyclerViews found by id; this class sets no adapter or
     * layout manager on them.
     */
    @NonNull
    public final RecyclerView rvHijack;

    @NonNull
    public final RecyclerView rvUser;

    @NonNull
    public final AppCompatTextView tvAdminConfig;

    /**
     * Count and empty-text views exist for both the hijack and user sections; this class only
     * holds them and sets no text or visibility on them.
     */
    @NonNull
    public final AppCompatTextView tvHijackCount;

    @NonNull
    public final AppCompatTextView tvHijackEmpty;

    @NonNull
    public final AppCompatTextView tvManageFinger;

    @NonNull
    public final AppCompatTextView tvUserCount;

    @NonNull
    public final AppCompatTextView tvUserEmpty;

    /**
     * The four LinearLayout, two RecyclerView and six AppCompatTextView parameters share types, so
     * a call that swapped two of the same type would still compile; bind passes them in exactly
     * this order.
     */
    private FragmentLockFingerManageBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout llAdmin, @NonNull LinearLayout llHijack,
            @NonNull LinearLayout llHijackMore, @NonNull LinearLayout llUser,
            @NonNull LinearLayout llUserMore, @NonNull RecyclerView rvHijack,
            @NonNull RecyclerView rvUser, @NonNull AppCompatTextView tvAdminConfig,
            @NonNull AppCompatTextView tvHijackCount, @NonNull AppCompatTextView tvHijackEmpty,
            @NonNull AppCompatTextView tvManageFinger, @NonNull AppCompatTextView tvUserCount,
            @NonNull AppCompatTextView tvUserEmpty) {
        this.rootView = rootView;
        this.llAdmin = llAdmin;
        this.llHijack = llHijack;
        this.llHijackMore = llHijackMore;
        this.llUser = llUser;
        this.llUserMore = llUserMore;
        this.rvHijack = rvHijack;
        this.rvUser = rvUser;
        this.tvAdminConfig = tvAdminConfig;
        this.tvHijackCount = tvHijackCount;
        this.tvHijackEmpty = tvHijackEmpty;
        this.tvManageFinger = tvManageFinger;
        this.tvUserCount = tvUserCount;
        this.tvUserEmpty = tvUserEmpty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockFingerManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockFingerManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so addView below is the only attach; a true attachToParent
        // with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_lock_finger_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockFingerManageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field declaration order, so with several ids missing, the one
            // reported is the earliest in this sequence; ll_admin is reported before rv_user, for
            // example.
            id = R.id.ll_admin;
            ConstraintLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
            if (llAdmin == null) {
                break missingId;
            }

            id = R.id.ll_hijack;
            LinearLayout llHijack = ViewBindings.findChildViewById(rootView, id);
            if (llHijack == null) {
                break missingId;
            }

            id = R.id.ll_hijack_more;
            LinearLayout llHijackMore = ViewBindings.findChildViewById(rootView, id);
            if (llHijackMore == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.ll_user_more;
            LinearLayout llUserMore = ViewBindings.findChildViewById(rootView, id);
            if (llUserMore == null) {
                break missingId;
            }

            id = R.id.rv_hijack;
            RecyclerView rvHijack = ViewBindings.findChildViewById(rootView, id);
            if (rvHijack == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.tv_admin_config;
            AppCompatTextView tvAdminConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminConfig == null) {
                break missingId;
            }

            id = R.id.tv_hijack_count;
            AppCompatTextView tvHijackCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHijackCount == null) {
                break missingId;
            }

            id = R.id.tv_hijack_empty;
            AppCompatTextView tvHijackEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvHijackEmpty == null) {
                break missingId;
            }

            id = R.id.tv_manage_finger;
            AppCompatTextView tvManageFinger = ViewBindings.findChildViewById(rootView, id);
            if (tvManageFinger == null) {
                break missingId;
            }

            id = R.id.tv_user_count;
            AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCount == null) {
                break missingId;
            }

            id = R.id.tv_user_empty;
            AppCompatTextView tvUserEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmpty == null) {
                break missingId;
            }

            // All thirteen lookups succeeded by here; the cast throws ClassCastException if the
            // root is not a NestedScrollView.
            return new FragmentLockFingerManageBinding((NestedScrollView) rootView, llAdmin, llHijack,
                    llHijackMore, llUser, llUserMore, rvHijack, rvUser, tvAdminConfig, tvHijackCount,
                    tvHijackEmpty, tvManageFinger, tvUserCount, tvUserEmpty);
        }
        // id still holds the failing lookup's id: if everything up to tv_manage_finger was found
        // but tv_user_count was not, the message names tv_user_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
