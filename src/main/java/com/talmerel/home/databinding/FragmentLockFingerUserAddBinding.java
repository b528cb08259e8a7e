/*
 * Binds R.layout.fragment_lock_finger_user_add to a NestedScrollView root with a CommonButton and
 * a FormTextView. It looks up the same two ids as FragmentLockFingerAddBinding,
 * btn_confirm_and_save and ftv_finger_type, but holds no nested bindings. The inflate overloads
 * inflate the layout and defer to bind, which throws on the first id it cannot find.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockFingerUserAddBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CommonButton btnConfirmAndSave;

    @NonNull
    public final FormTextView ftvFingerType;

    private FragmentLockFingerUserAddBinding(@NonNull NestedScrollView rootView,
            @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvFingerType) {
        this.rootView = rootView;
        this.btnConfirmAndSave = btnConfirmAndSave;
        this.ftvFingerType = ftvFingerType;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockFingerUserAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockFingerUserAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params because attachToRoot is false; addView
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lock_finger_user_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockFingerUserAddBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_confirm_and_save;
            CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmAndSave == null) {
                break missingId;
            }

            // Checked after btn_confirm_and_save, so when both are missing the message names
            // btn_confirm_and_save.
            id = R.id.ftv_finger_type;
            FormTextView ftvFingerType = ViewBindings.findChildViewById(rootView, id);
            if (ftvFingerType == null) {
                break missingId;
            }

            // The cast requires the root to be a NestedScrollView, or ClassCastException is
            // thrown.
            return new FragmentLockFingerUserAddBinding((NestedScrollView) rootView,
                    btnConfirmAndSave, ftvFingerType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
