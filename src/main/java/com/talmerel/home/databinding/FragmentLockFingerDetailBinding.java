/*
 * Binds R.layout.fragment_lock_finger_detail, a NestedScrollView holding an AuthNoticeLayout, a
 * save button, one editable form field and two read-only form text fields. The inflate overloads
 * inflate the layout and delegate to bind. bind finds all five children in a fixed order, stores
 * them in final fields and throws on the first one it cannot find.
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
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockFingerDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AuthNoticeLayout authNoticeLayout;

    @NonNull
    public final CommonButton btnSave;

    /**
     * The only editable field in this layout is this FormEditView; the two tv fields below are
     * FormTextView.
     */
    @NonNull
    public final FormEditView etFingerName;

    @NonNull
    public final FormTextView tvCreatePersonName;

    @NonNull
    public final FormTextView tvCreateTime;

    /**
     * Private, so instances only come from bind, after all five lookups have returned non-null
     * views.
     */
    private FragmentLockFingerDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull AuthNoticeLayout authNoticeLayout, @NonNull CommonButton btnSave,
            @NonNull FormEditView etFingerName, @NonNull FormTextView tvCreatePersonName,
            @NonNull FormTextView tvCreateTime) {
        this.rootView = rootView;
        this.authNoticeLayout = authNoticeLayout;
        this.btnSave = btnSave;
        this.etFingerName = etFingerName;
        this.tvCreatePersonName = tvCreatePersonName;
        this.tvCreateTime = tvCreateTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockFingerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockFingerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent build the root's
        // layout params without adding it; a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_lock_finger_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockFingerDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.auth_notice_layout;
            AuthNoticeLayout authNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (authNoticeLayout == null) {
                break missingId;
            }

            id = R.id.btn_save;
            CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_finger_name;
            FormEditView etFingerName = ViewBindings.findChildViewById(rootView, id);
            if (etFingerName == null) {
                break missingId;
            }

            id = R.id.tv_create_person_name;
            // tvCreatePersonName and tvCreateTime share the FormTextView type, so only the ids
            // keep them apart; swapping the two ids would still compile and bind.
            FormTextView tvCreatePersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePersonName == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            FormTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the cast requires a
            // NestedScrollView root.
            return new FragmentLockFingerDetailBinding((NestedScrollView) rootView, authNoticeLayout,
                    btnSave, etFingerName, tvCreatePersonName, tvCreateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
