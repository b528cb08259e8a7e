/*
 * Binds R.layout.fragment_lock_finger_add_tips, whose NestedScrollView root must contain a
 * CommonButton with id btn_start_add; inflate inflates the layout and hands the root to bind,
 * which looks that button up once and stores it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockFingerAddTipsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CommonButton btnStartAdd;

    private FragmentLockFingerAddTipsBinding(@NonNull NestedScrollView rootView,
            @NonNull CommonButton btnStartAdd) {
        this.rootView = rootView;
        this.btnStartAdd = btnStartAdd;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockFingerAddTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockFingerAddTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only sizes the root's layout params here; attaching happens
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lock_finger_add_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockFingerAddTipsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_start_add;
            CommonButton btnStartAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnStartAdd == null) {
                break missingId;
            }

            // There is only one lookup, so reaching here means btn_start_add was found; the cast
            // still throws ClassCastException if the root is not a NestedScrollView.
            return new FragmentLockFingerAddTipsBinding((NestedScrollView) rootView, btnStartAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
