/*
 * Wraps the view tree of layout fragment_user_device_set and exposes its save button, toolbar and
 * lock-name form view as fields. Both inflate methods end in bind, which looks up the three views
 * by ID in that order and either returns a fully filled binding or throws, naming the first
 * missing ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@SuppressWarnings("all")
public final class FragmentUserDeviceSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from btn_save; like the other fields it is final and non-null once bind returns.
     */
    @NonNull
    public final CommonButton btnSave;
    @NonNull
    public final QMUITopBarLayout toolbar;
    /**
     * bind casts the tv_lock_name view to CommonFormView, so the layout must declare it with that
     * class.
     */
    @NonNull
    public final CommonFormView tvLockName;

    private FragmentUserDeviceSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonButton btnSave, @NonNull QMUITopBarLayout toolbar,
            @NonNull CommonFormView tvLockName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.toolbar = toolbar;
        this.tvLockName = tvLockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds root by hand so root stays the layout's top view.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_user_device_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDeviceSetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that the throw below can name the view that was missing.
        missingId: {
            id = R.id.btn_save;
            CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.toolbar;
            QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_lock_name;
            CommonFormView tvLockName = ViewBindings.findChildViewById(rootView, id);
            if (tvLockName == null) {
                break missingId;
            }

            return new FragmentUserDeviceSetBinding((ConstraintLayout) rootView, btnSave, toolbar,
                    tvLockName);
        }
        // For a missing btn_save the message ends with id/btn_save, and toolbar and tv_lock_name
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
