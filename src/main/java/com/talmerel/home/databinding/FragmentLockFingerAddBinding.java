/*
 * Holds typed references into the view tree of R.layout.fragment_lock_finger_add: a button, a form
 * text view and two nested bindings for sub-layouts. Both inflate overloads end in bind, and bind
 * can also take a root inflated elsewhere. bind resolves every child once, so later field access
 * needs no lookup, and a missing child stops construction with a NullPointerException naming its
 * resource id.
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

public final class FragmentLockFingerAddBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CommonButton btnConfirmAndSave;

    @NonNull
    public final FormTextView ftvFingerType;

    /**
     * Not a plain view: bind finds the layout_hijack view and passes it to
     * LayoutLockFingerAddDangerFingerBinding.bind, and the resulting binding is stored here;
     * layoutUser is built the same way.
     */
    @NonNull
    public final LayoutLockFingerAddDangerFingerBinding layoutHijack;

    @NonNull
    public final LayoutLockFingerAddUserFingerBinding layoutUser;

    private FragmentLockFingerAddBinding(@NonNull NestedScrollView rootView,
            @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvFingerType,
            @NonNull LayoutLockFingerAddDangerFingerBinding layoutHijack,
            @NonNull LayoutLockFingerAddUserFingerBinding layoutUser) {
        this.rootView = rootView;
        this.btnConfirmAndSave = btnConfirmAndSave;
        this.ftvFingerType = ftvFingerType;
        this.layoutHijack = layoutHijack;
        this.layoutUser = layoutUser;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockFingerAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false mean the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockFingerAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // addView below does the attaching. With attachToParent true the parent must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.fragment_lock_finger_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockFingerAddBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_confirm_and_save;
            CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmAndSave == null) {
                break missingId;
            }

            id = R.id.ftv_finger_type;
            FormTextView ftvFingerType = ViewBindings.findChildViewById(rootView, id);
            if (ftvFingerType == null) {
                break missingId;
            }

            id = R.id.layout_hijack;
            View layoutHijack = ViewBindings.findChildViewById(rootView, id);
            if (layoutHijack == null) {
                break missingId;
            }
            LayoutLockFingerAddDangerFingerBinding binding_layoutHijack = LayoutLockFingerAddDangerFingerBinding.bind(layoutHijack);

            id = R.id.layout_user;
            View layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }
            LayoutLockFingerAddUserFingerBinding binding_layoutUser = LayoutLockFingerAddUserFingerBinding.bind(layoutUser);

            // The cast requires the layout's root to be a NestedScrollView; any other root type
            // throws ClassCastException.
            return new FragmentLockFingerAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
                    ftvFingerType, binding_layoutHijack, binding_layoutUser);
        }
        // Reached only by break, with id holding the last id tried: if btn_confirm_and_save is
        // found but ftv_finger_type is not, id is R.id.ftv_finger_type and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
