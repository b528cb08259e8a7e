/*
 * Wraps the fragment_lock_mkey_auth layout, a LinearLayout root with a required confirm button and
 * a required FormEditView. Inflating goes through bind, which looks up the button and then the
 * edit view. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always has both fields set.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;

public final class FragmentLockMkeyAuthBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonButton btnConfirm;

    @NonNull
    public final FormEditView etAuthUser;

    private FragmentLockMkeyAuthBinding(@NonNull LinearLayout rootView,
                                       @NonNull CommonButton btnConfirm,
                                       @NonNull FormEditView etAuthUser) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etAuthUser = etAuthUser;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockMkeyAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockMkeyAuthBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The root is inflated detached and, only when attachToParent is true, added with addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lock_mkey_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockMkeyAuthBinding bind(@NonNull View rootView) {
        int id;

        // The button is checked before the edit view, so if both are missing, the error names
        // btn_confirm.
        id = R.id.btn_confirm;
        CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));

        id = R.id.et_auth_user;
        FormEditView etAuthUser = ViewBindings.findChildViewById(rootView, id);
        if (etAuthUser == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));

        // The LinearLayout cast matches the getRoot return type. A root of another view type
        // throws ClassCastException.
        return new FragmentLockMkeyAuthBinding((LinearLayout)rootView, btnConfirm, etAuthUser);
    }
}
