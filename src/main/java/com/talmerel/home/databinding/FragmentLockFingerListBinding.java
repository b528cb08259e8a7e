/*
 * Binds R.layout.fragment_lock_finger_list, whose root view is itself a SwipeRecyclerView, so the
 * binding holds that root and no child references.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLockFingerListBinding implements ViewBinding {
    @NonNull
    private final SwipeRecyclerView rootView;

    private FragmentLockFingerListBinding(@NonNull SwipeRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SwipeRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockFingerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockFingerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_lock_finger_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockFingerListBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null root is rejected here explicitly with a
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookups are needed; the cast throws ClassCastException if the inflated root is any
        // other view type.
        return new FragmentLockFingerListBinding((SwipeRecyclerView) rootView);
    }
}
