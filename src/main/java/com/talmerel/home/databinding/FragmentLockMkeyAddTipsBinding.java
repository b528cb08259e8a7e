/*
 * Wraps the fragment_lock_mkey_add_tips layout, a NestedScrollView root holding one required
 * CommonButton. The inflate overloads inflate the layout and pass it to bind. bind finds the
 * button by id and throws a NullPointerException naming the id if the button is missing.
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

public final class FragmentLockMkeyAddTipsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CommonButton btnStartAdd;

    private FragmentLockMkeyAddTipsBinding(@NonNull NestedScrollView rootView,
                                          @NonNull CommonButton btnStartAdd) {
        this.rootView = rootView;
        this.btnStartAdd = btnStartAdd;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockMkeyAddTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockMkeyAddTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is done separately, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_lock_mkey_add_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockMkeyAddTipsBinding bind(@NonNull View rootView) {
        // getResourceName turns the int id into a readable name such as
        // "com.talmerel.home:id/btn_start_add" for the error message.
        int id = R.id.btn_start_add;
        CommonButton btnStartAdd = ViewBindings.findChildViewById(rootView, id);
        if (btnStartAdd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // This is reached only when the button was found. The cast requires the root passed in to
        // be a NestedScrollView.
        return new FragmentLockMkeyAddTipsBinding((NestedScrollView)rootView, btnStartAdd);
    }
}
