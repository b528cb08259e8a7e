/*
 * Wraps the fragment_lock_mkey_add layout and holds typed references to its views: a scroll root,
 * a confirm button, a form text field and three nested layout bindings. Both inflate overloads end
 * in bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException that names the
 * first id it cannot find, so any binding it returns has every field set. The three included
 * layouts are handed to their own binding classes' bind methods.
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

public final class FragmentLockMkeyAddBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CommonButton btnConfirmAndSave;

    @NonNull
    public final FormTextView ftvMkeyType;

    @NonNull
    public final LayoutLockMkeyAddOnceKeyBinding layoutOnceKey;

    @NonNull
    public final LayoutLockMkeyAddPermanentKeyBinding layoutPermanentKey;

    @NonNull
    public final LayoutLockMkeyAddTempKeyBinding layoutTempKey;

    private FragmentLockMkeyAddBinding(@NonNull NestedScrollView rootView,
                                      @NonNull CommonButton btnConfirmAndSave,
                                      @NonNull FormTextView ftvMkeyType,
                                      @NonNull LayoutLockMkeyAddOnceKeyBinding layoutOnceKey,
                                      @NonNull LayoutLockMkeyAddPermanentKeyBinding layoutPermanentKey,
                                      @NonNull LayoutLockMkeyAddTempKeyBinding layoutTempKey) {
        this.rootView = rootView;
        this.btnConfirmAndSave = btnConfirmAndSave;
        this.ftvMkeyType = ftvMkeyType;
        this.layoutOnceKey = layoutOnceKey;
        this.layoutPermanentKey = layoutPermanentKey;
        this.layoutTempKey = layoutTempKey;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind cast and stored, not a fresh lookup.
        return rootView;
    }

    @NonNull
    public static FragmentLockMkeyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated without a parent and stays detached,
        // so the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockMkeyAddBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand below. The
        // parent is still passed so the root's layout params are built for that parent. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_lock_mkey_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockMkeyAddBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup first stores its id in "id" so that the error message can name that id
        // through getResourceName.
        id = R.id.btn_confirm_and_save;
        CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmAndSave == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));

        id = R.id.ftv_mkey_type;
        FormTextView ftvMkeyType = ViewBindings.findChildViewById(rootView, id);
        if (ftvMkeyType == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));

        id = R.id.layout_once_key;
        View layoutOnceKeyView = ViewBindings.findChildViewById(rootView, id);
        if (layoutOnceKeyView == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        // The included view is bound right after its own null check, so its inner lookups run
        // before the later ones in this method.
        LayoutLockMkeyAddOnceKeyBinding layoutOnceKey = LayoutLockMkeyAddOnceKeyBinding.bind(layoutOnceKeyView);

        id = R.id.layout_permanent_key;
        View layoutPermanentKeyView = ViewBindings.findChildViewById(rootView, id);
        if (layoutPermanentKeyView == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        LayoutLockMkeyAddPermanentKeyBinding layoutPermanentKey = LayoutLockMkeyAddPermanentKeyBinding.bind(layoutPermanentKeyView);

        id = R.id.layout_temp_key;
        View layoutTempKeyView = ViewBindings.findChildViewById(rootView, id);
        if (layoutTempKeyView == null) throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        LayoutLockMkeyAddTempKeyBinding layoutTempKey = LayoutLockMkeyAddTempKeyBinding.bind(layoutTempKeyView);

        // The cast assumes the layout's top view is a NestedScrollView. Calling bind on a view of
        // any other type throws ClassCastException here, after all the lookups have passed.
        return new FragmentLockMkeyAddBinding((NestedScrollView)rootView,
                btnConfirmAndSave,
                ftvMkeyType,
                layoutOnceKey,
                layoutPermanentKey,
                layoutTempKey);
    }
}
