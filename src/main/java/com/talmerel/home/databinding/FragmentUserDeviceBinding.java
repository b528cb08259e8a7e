/*
 * Wraps the view tree of layout fragment_user_device and holds typed references to its named child
 * views, so callers reach them as fields instead of searching by ID. Callers use one of the two
 * inflate methods, or call bind directly for a tree inflated elsewhere. Both inflate paths end in
 * bind, which looks up every required child by ID in a fixed order. bind either returns a binding
 * whose fields are all non-null or throws on the first ID it cannot find, so a partly filled
 * binding is never built. The object holds no state beyond the view references passed to its
 * private constructor.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.view.BadgeView;
import com.talmerel.home.view.BatteryView2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Every field is final and assigned once, in the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
@SuppressWarnings("all")
public final class FragmentUserDeviceBinding implements ViewBinding {
    /**
     * Top of the inflated tree: the same object bind received, cast to ConstraintLayout, kept
     * private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is bound to the child view whose ID is its name in snake case, here
     * bt_administrators. None can be null, because bind throws before construction if any lookup
     * fails.
     */
    @NonNull
    public final QMUIRoundButton btAdministrators;
    @NonNull
    public final CommonButton btnCancel;
    /**
     * The BadgeView fields from here to btnPwdNum come from the btn_*_num IDs. If the layout
     * declares one of them with another view class, bind throws ClassCastException at that lookup.
     */
    @NonNull
    public final BadgeView btnCardNum;
    @NonNull
    public final BadgeView btnFaceNum;
    @NonNull
    public final BadgeView btnFingerNum;
    @NonNull
    public final BadgeView btnMkeyNum;
    @NonNull
    public final BadgeView btnPalmVeinNum;
    @NonNull
    public final BadgeView btnPwdNum;
    @NonNull
    public final EmptyView emptyLayout;
    /**
     * The AppCompatImageView fields from here to ivSpyhole follow the same alphabetical ID order
     * that bind looks them up in, e.g. ivBlakGuanliMore comes from iv_blak_guanli_more.
     */
    @NonNull
    public final AppCompatImageView ivBlakGuanliMore;
    @NonNull
    public final AppCompatImageView ivBlakJiluMore;
    @NonNull
    public final AppCompatImageView ivBlakMenkaMore;
    @NonNull
    public final AppCompatImageView ivBlakMimaMore;
    @NonNull
    public final AppCompatImageView ivBlakMore;
    @NonNull
    public final AppCompatImageView ivBlakPalmVeinMore;
    @NonNull
    public final AppCompatImageView ivBlakYonghuMore;
    @NonNull
    public final AppCompatImageView ivBlakZhiwenMore;
    @NonNull
    public final AppCompatImageView ivCloudVideo;
    @NonNull
    public final AppCompatImageView ivFace;
    @NonNull
    public final AppCompatImageView ivFaceMore;
    @NonNull
    public final AppCompatImageView ivSet;
    @NonNull
    public final AppCompatImageView ivShebeiGuanli;
    @NonNull
    public final AppCompatImageView ivShebeiJilu;
    @NonNull
    public final AppCompatImageView ivShebeiMenka;
    @NonNull
    public final AppCompatImageView ivShebeiMima;
    @NonNull
    public final AppCompatImageView ivShebeiPalmVein;
    @NonNull
    public final AppCompatImageView ivShebeiYaoshi;
    @NonNull
    public final AppCompatImageView ivShebeiYonghu;
    @NonNull
    public final AppCompatImageView ivShebeiZhiwen;
    @NonNull
    public final AppCompatImageView ivSpyhole;
    /**
     * Unlike its image neighbours this field is a QMUIRadiusImageView2, so the iv_user_device view
     * in the layout must be of that class.
     */
    @NonNull
    public final QMUIRadiusImageView2 ivUserDevice;
    @NonNull
    public final QMUILinearLayout llImage;
    /**
     * The CardView fields from here to rlUserPage come from the rl_* IDs, and each view in the
     * layout must be a CardView or its lookup in bind fails the cast.
     */
    @NonNull
    public final CardView rlCardPage;
    @NonNull
    public final CardView rlCloudVideo;
    @NonNull
    public final CardView rlFacePage;
    @NonNull
    public final CardView rlFingerPage;
    @NonNull
    public final CardView rlKidAdminPage;
    @NonNull
    public final CardView rlMkeyPage;
    @NonNull
    public final CardView rlPalmVeinPage;
    @NonNull
    public final CardView rlPwdPage;
    @NonNull
    public final CardView rlRecordPage;
    @NonNull
    public final CardView rlSpyholePage;
    @NonNull
    public final CardView rlUserPage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final QMUITopBarLayout toolbar;
    @NonNull
    public final AppCompatTextView tvDeviceName;
    /**
     * Declared as BatteryView2 although its ID is tv_device_signal; bind casts to the field's
     * type, not to anything the name suggests.
     */
    @NonNull
    public final BatteryView2 tvDeviceSignal;

    /**
     * Private, so bind is the only way in. It stores the references without checking them, relying
     * on bind having already confirmed that each one is non-null.
     */
    private FragmentUserDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton btAdministrators, @NonNull CommonButton btnCancel,
            @NonNull BadgeView btnCardNum, @NonNull BadgeView btnFaceNum,
            @NonNull BadgeView btnFingerNum, @NonNull BadgeView btnMkeyNum,
            @NonNull BadgeView btnPalmVeinNum, @NonNull BadgeView btnPwdNum,
            @NonNull EmptyView emptyLayout, @NonNull AppCompatImageView ivBlakGuanliMore,
            @NonNull AppCompatImageView ivBlakJiluMore, @NonNull AppCompatImageView ivBlakMenkaMore,
            @NonNull AppCompatImageView ivBlakMimaMore, @NonNull AppCompatImageView ivBlakMore,
            @NonNull AppCompatImageView ivBlakPalmVeinMore, @NonNull AppCompatImageView ivBlakYonghuMore,
            @NonNull AppCompatImageView ivBlakZhiwenMore, @NonNull AppCompatImageView ivCloudVideo,
            @NonNull AppCompatImageView ivFace, @NonNull AppCompatImageView ivFaceMore,
            @NonNull AppCompatImageView ivSet, @NonNull AppCompatImageView ivShebeiGuanli,
            @NonNull AppCompatImageView ivShebeiJilu, @NonNull AppCompatImageView ivShebeiMenka,
            @NonNull AppCompatImageView ivShebeiMima, @NonNull AppCompatImageView ivShebeiPalmVein,
            @NonNull AppCompatImageView ivShebeiYaoshi, @NonNull AppCompatImageView ivShebeiYonghu,
            @NonNull AppCompatImageView ivShebeiZhiwen, @NonNull AppCompatImageView ivSpyhole,
            @NonNull QMUIRadiusImageView2 ivUserDevice, @NonNull QMUILinearLayout llImage,
            @NonNull CardView rlCardPage, @NonNull CardView rlCloudVideo,
            @NonNull CardView rlFacePage, @NonNull CardView rlFingerPage,
            @NonNull CardView rlKidAdminPage, @NonNull CardView rlMkeyPage,
            @NonNull CardView rlPalmVeinPage, @NonNull CardView rlPwdPage,
            @NonNull CardView rlRecordPage, @NonNull CardView rlSpyholePage,
            @NonNull CardView rlUserPage, @NonNull NestedScrollView scrollView,
            @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvDeviceName,
            @NonNull BatteryView2 tvDeviceSignal) {
        this.rootView = rootView;
        this.btAdministrators = btAdministrators;
        this.btnCancel = btnCancel;
        this.btnCardNum = btnCardNum;
        this.btnFaceNum = btnFaceNum;
        this.btnFingerNum = btnFingerNum;
        this.btnMkeyNum = btnMkeyNum;
        this.btnPalmVeinNum = btnPalmVeinNum;
        this.btnPwdNum = btnPwdNum;
        this.emptyLayout = emptyLayout;
        this.ivBlakGuanliMore = ivBlakGuanliMore;
        this.ivBlakJiluMore = ivBlakJiluMore;
        this.ivBlakMenkaMore = ivBlakMenkaMore;
        this.ivBlakMimaMore = ivBlakMimaMore;
        this.ivBlakMore = ivBlakMore;
        this.ivBlakPalmVeinMore = ivBlakPalmVeinMore;
        this.ivBlakYonghuMore = ivBlakYonghuMore;
        this.ivBlakZhiwenMore = ivBlakZhiwenMore;
        this.ivCloudVideo = ivCloudVideo;
        this.ivFace = ivFace;
        this.ivFaceMore = ivFaceMore;
        this.ivSet = ivSet;
        this.ivShebeiGuanli = ivShebeiGuanli;
        this.ivShebeiJilu = ivShebeiJilu;
        this.ivShebeiMenka = ivShebeiMenka;
        this.ivShebeiMima = ivShebeiMima;
        this.ivShebeiPalmVein = ivShebeiPalmVein;
        this.ivShebeiYaoshi = ivShebeiYaoshi;
        this.ivShebeiYonghu = ivShebeiYonghu;
        this.ivShebeiZhiwen = ivShebeiZhiwen;
        this.ivSpyhole = ivSpyhole;
        this.ivUserDevice = ivUserDevice;
        this.llImage = llImage;
        this.rlCardPage = rlCardPage;
        this.rlCloudVideo = rlCloudVideo;
        this.rlFacePage = rlFacePage;
        this.rlFingerPage = rlFingerPage;
        this.rlKidAdminPage = rlKidAdminPage;
        this.rlMkeyPage = rlMkeyPage;
        this.rlPalmVeinPage = rlPalmVeinPage;
        this.rlPwdPage = rlPwdPage;
        this.rlRecordPage = rlRecordPage;
        this.rlSpyholePage = rlSpyholePage;
        this.rlUserPage = rlUserPage;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceSignal = tvDeviceSignal;
    }

    /**
     * Returns the same root on every call. Narrowing the ViewBinding return type to
     * ConstraintLayout lets callers use the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_* attributes get no parent to produce
     * layout params and nothing is attached. The caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when attachToParent is true, because
        // LayoutInflater returns the parent rather than the new root when it attaches. The parent
        // is still passed so the root's layout params are built from it.
        View root = inflater.inflate(R.layout.fragment_user_device, parent, false);
        // Attaching by hand keeps root as the layout's own top view. parent must be non-null
        // whenever attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws on a missing view, root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * rootView must itself be a ConstraintLayout whose tree holds every ID below. Otherwise the
     * cast at construction throws ClassCastException, and that happens only after all lookups have
     * succeeded.
     */
    @NonNull
    public static FragmentUserDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives every failure one exit. Each lookup writes its ID to id before
        // searching, so when a break leaves the block, id still holds the ID that was not found.
        missingId: {
            id = R.id.bt_administrators;
            // findChildViewById returns null when no view under rootView carries the ID. Its
            // generic result is cast to the declared type at this assignment, so a view of another
            // class throws ClassCastException here instead of breaking out.
            QMUIRoundButton btAdministrators = ViewBindings.findChildViewById(rootView, id);
            if (btAdministrators == null) {
                break missingId;
            }

            // Lookups stop at the first failure, so when several IDs are missing only the earliest
            // in this order is reported. With bt_administrators present and btn_cancel absent, the
            // error names btn_cancel and none of the later lookups run.
            id = R.id.btn_cancel;
            CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_card_num;
            BadgeView btnCardNum = ViewBindings.findChildViewById(rootView, id);
            if (btnCardNum == null) {
                break missingId;
            }

            id = R.id.btn_face_num;
            BadgeView btnFaceNum = ViewBindings.findChildViewById(rootView, id);
            if (btnFaceNum == null) {
                break missingId;
            }

            id = R.id.btn_finger_num;
            BadgeView btnFingerNum = ViewBindings.findChildViewById(rootView, id);
            if (btnFingerNum == null) {
                break missingId;
            }

            id = R.id.btn_mkey_num;
            BadgeView btnMkeyNum = ViewBindings.findChildViewById(rootView, id);
            if (btnMkeyNum == null) {
                break missingId;
            }

            id = R.id.btn_palm_vein_num;
            BadgeView btnPalmVeinNum = ViewBindings.findChildViewById(rootView, id);
            if (btnPalmVeinNum == null) {
                break missingId;
            }

            id = R.id.btn_pwd_num;
            BadgeView btnPwdNum = ViewBindings.findChildViewById(rootView, id);
            if (btnPwdNum == null) {
                break missingId;
            }

            // bind has no optional lookups: each view here, emptyLayout included, must exist under
            // the root or the whole bind fails.
            id = R.id.empty_layout;
            EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.iv_blak_guanli_more;
            AppCompatImageView ivBlakGuanliMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakGuanliMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_jilu_more;
            AppCompatImageView ivBlakJiluMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakJiluMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_menka_more;
            AppCompatImageView ivBlakMenkaMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakMenkaMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_mima_more;
            AppCompatImageView ivBlakMimaMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakMimaMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_more;
            AppCompatImageView ivBlakMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_palm_vein_more;
            AppCompatImageView ivBlakPalmVeinMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakPalmVeinMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_yonghu_more;
            AppCompatImageView ivBlakYonghuMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakYonghuMore == null) {
                break missingId;
            }

            id = R.id.iv_blak_zhiwen_more;
            AppCompatImageView ivBlakZhiwenMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBlakZhiwenMore == null) {
                break missingId;
            }

            id = R.id.iv_cloud_video;
            AppCompatImageView ivCloudVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCloudVideo == null) {
                break missingId;
            }

            id = R.id.iv_face;
            AppCompatImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.iv_face_more;
            AppCompatImageView ivFaceMore = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceMore == null) {
                break missingId;
            }

            id = R.id.iv_set;
            AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.iv_shebei_guanli;
            AppCompatImageView ivShebeiGuanli = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiGuanli == null) {
                break missingId;
            }

            id = R.id.iv_shebei_jilu;
            AppCompatImageView ivShebeiJilu = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiJilu == null) {
                break missingId;
            }

            id = R.id.iv_shebei_menka;
            AppCompatImageView ivShebeiMenka = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiMenka == null) {
                break missingId;
            }

            id = R.id.iv_shebei_mima;
            AppCompatImageView ivShebeiMima = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiMima == null) {
                break missingId;
            }

            id = R.id.iv_shebei_palm_vein;
            AppCompatImageView ivShebeiPalmVein = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiPalmVein == null) {
                break missingId;
            }

            id = R.id.iv_shebei_yaoshi;
            AppCompatImageView ivShebeiYaoshi = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiYaoshi == null) {
                break missingId;
            }

            id = R.id.iv_shebei_yonghu;
            AppCompatImageView ivShebeiYonghu = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiYonghu == null) {
                break missingId;
            }

            id = R.id.iv_shebei_zhiwen;
            AppCompatImageView ivShebeiZhiwen = ViewBindings.findChildViewById(rootView, id);
            if (ivShebeiZhiwen == null) {
                break missingId;
            }

            id = R.id.iv_spyhole;
            AppCompatImageView ivSpyhole = ViewBindings.findChildViewById(rootView, id);
            if (ivSpyhole == null) {
                break missingId;
            }

            // The lookup type is QMUIRadiusImageView2, matching the field declared for
            // ivUserDevice, not AppCompatImageView like the lookups before it.
            id = R.id.iv_user_device;
            QMUIRadiusImageView2 ivUserDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivUserDevice == null) {
                break missingId;
            }

            id = R.id.ll_image;
            QMUILinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.rl_card_page;
            CardView rlCardPage = ViewBindings.findChildViewById(rootView, id);
            if (rlCardPage == null) {
                break missingId;
            }

            id = R.id.rl_cloud_video;
            CardView rlCloudVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlCloudVideo == null) {
                break missingId;
            }

            id = R.id.rl_face_page;
            CardView rlFacePage = ViewBindings.findChildViewById(rootView, id);
            if (rlFacePage == null) {
                break missingId;
            }

            id = R.id.rl_finger_page;
            CardView rlFingerPage = ViewBindings.findChildViewById(rootView, id);
            if (rlFingerPage == null) {
                break missingId;
            }

            id = R.id.rl_kid_admin_page;
            CardView rlKidAdminPage = ViewBindings.findChildViewById(rootView, id);
            if (rlKidAdminPage == null) {
                break missingId;
            }

            id = R.id.rl_mkey_page;
            CardView rlMkeyPage = ViewBindings.findChildViewById(rootView, id);
            if (rlMkeyPage == null) {
                break missingId;
            }

            id = R.id.rl_palm_vein_page;
            CardView rlPalmVeinPage = ViewBindings.findChildViewById(rootView, id);
            if (rlPalmVeinPage == null) {
                break missingId;
            }

            id = R.id.rl_pwd_page;
            CardView rlPwdPage = ViewBindings.findChildViewById(rootView, id);
            if (rlPwdPage == null) {
                break missingId;
            }

            id = R.id.rl_record_page;
            CardView rlRecordPage = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordPage == null) {
                break missingId;
            }

            id = R.id.rl_spyhole_page;
            CardView rlSpyholePage = ViewBindings.findChildViewById(rootView, id);
            if (rlSpyholePage == null) {
                break missingId;
            }

            id = R.id.rl_user_page;
            CardView rlUserPage = ViewBindings.findChildViewById(rootView, id);
            if (rlUserPage == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // FragmentUserDeviceSetBinding uses the same toolbar ID. Each binding searches only
            // under its own rootView, so the shared name causes no clash.
            id = R.id.toolbar;
            QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means every required view was found and no
            // reference passed on is null.
            id = R.id.tv_device_signal;
            BatteryView2 tvDeviceSignal = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceSignal == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's parameter order. Swapping two of the
            // same type, such as two BadgeViews or two CardViews, would still compile but would
            // attach each field to the wrong view.
            return new FragmentUserDeviceBinding((ConstraintLayout) rootView, btAdministrators,
                    btnCancel, btnCardNum, btnFaceNum, btnFingerNum, btnMkeyNum, btnPalmVeinNum,
                    btnPwdNum, emptyLayout, ivBlakGuanliMore, ivBlakJiluMore, ivBlakMenkaMore,
                    ivBlakMimaMore, ivBlakMore, ivBlakPalmVeinMore, ivBlakYonghuMore,
                    ivBlakZhiwenMore, ivCloudVideo, ivFace, ivFaceMore, ivSet, ivShebeiGuanli,
                    ivShebeiJilu, ivShebeiMenka, ivShebeiMima, ivShebeiPalmVein, ivShebeiYaoshi,
                    ivShebeiYonghu, ivShebeiZhiwen, ivSpyhole, ivUserDevice, llImage, rlCardPage,
                    rlCloudVideo, rlFacePage, rlFingerPage, rlKidAdminPage, rlMkeyPage,
                    rlPalmVeinPage, rlPwdPage, rlRecordPage, rlSpyholePage, rlUserPage, scrollView,
                    toolbar, tvDeviceName, tvDeviceSignal);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/entry form, so a missing tv_device_name gives a message ending in
        // id/tv_device_name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block, and any inflate call
        // fails at once when the layout and this class disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
