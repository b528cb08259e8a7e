/*
 * Shows and edits the signed-in user's profile: avatar, nickname, mobile or email, password,
 * WeChat binding, fingerprint and face login, language, account deletion and sign-out. loadData
 * asks the presenter for the user info, and getUserInfoSuccess stores it in userInfo and fills the
 * rows. After an avatar, nickname or WeChat change succeeds, the presenter calls back and the info
 * is fetched again. Handlers that need the account data do nothing until that first result
 * arrives. WeChat binding leaves through WxUtils and comes back as an event-bus message to
 * onWxResp. The biometric switches write their flags to LoginStatusInfo only after verification
 * succeeds.
 */
package com.talmerel.home.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentUserInfoBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.fragment.login.LoginSelectFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.fragment.self.AccEmailEditFragment;
import com.talmerel.home.fragment.self.AccMobileEditFragment;
import com.talmerel.home.fragment.self.AccPwdGetCodeFragment;
import com.talmerel.home.fragment.self.CancelAccountTipsFragment;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.presenter.user.UserInfoPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.FaceHelper;
import com.talmerel.home.utils.FingerHelper;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.wxapi.WxResp;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.util.Arrays;
import java.util.Locale;

/**
 * 个人信息: avatar, nickname, account, password, WeChat, biometric login, language, account deletion and sign-out.
 */
@FragmentBinder(viewBinding = FragmentUserInfoBinding.class, presenter = UserInfoPresenter.class)
public class UserInfoFragment extends GFragment<FragmentUserInfoBinding, UserInfoPresenter> {

    /**
     * Null until the first getUserInfoSuccess; the mobile, email and WeChat handlers return
     * without acting while it is null.
     */
    private UserInfoResult userInfo;
    /**
     * Created on the first nickname tap and reused after that, so its confirm listener is attached
     * only once.
     */
    private BtbutlerInputDialog nicknameDialog;
    /**
     * Built lazily like nicknameDialog; its list and listener are set up once.
     */
    private BottomListDialog languageDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.user_info_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Must stay true, because onWxResp receives the WeChat result through the event bus.
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The loading overlay stays up until hideLayoutEmptyView hides it.
        getTransferView().show(TransferView.TYPE_LOADING);
        // Only the account the user signs in with is shown.
        boolean mobileUser = AppUserInfo.getInstance().isMobileUser();
        getBinder().rlEditMobile.setVisibility(mobileUser ? View.VISIBLE : View.GONE);
        getBinder().rlEditEmail.setVisibility(mobileUser ? View.GONE : View.VISIBLE);
        // The stored states are restored before the listeners below are attached, so setting them
        // here does not start a verification.
        getBinder().switchButtonFinger.setChecked(LoginStatusInfo.getInstance().isFinger());
        getBinder().switchButtonFace.setChecked(LoginStatusInfo.getInstance().isFace());
        // The row shows Chinese only when the stored locale equals Locale.CHINA; any other locale
        // shows English.
        getBinder().formLanguageChange.setContent(getString(AppUserInfo.equalsLocale(AppUserInfo.getInstance().getLocale(), Locale.CHINA)
                ? R.string.enum_lock_lang_type_chinese : R.string.enum_lock_lang_type_english));

        getBinder().ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                chooseHeadImg();
            }
        });
        getBinder().rlEditNickname.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (nicknameDialog == null) {
                    nicknameDialog = new BtbutlerInputDialog(getContext());
                    nicknameDialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerInputDialog dialog, String content) {
                            // An empty name is rejected with a hint, and the dialog stays open so
                            // the user can retry.
                            if (StringUtils.isEmpty(content)) {
                                ToastUtils.showShort(R.string.user_info_nickname_hint);
                                return;
                            }
                            dialog.dismiss();
                            getPresenter().updateNickname(content);
                        }
                    });
                }
                // The input is prefilled with the nickname currently shown in the row.
                nicknameDialog.show(R.string.user_info_nickname, getBinder().rlEditNickname.getContent(), R.string.user_info_nickname_hint);
            }
        });
        getBinder().rlEditMobile.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    // The edit screen reads the current number under the key "mobile"; the email
                    // screen uses "email".
                    bundle.putString("mobile", userInfo.getMobile());
                    startFragment(new AccMobileEditFragment(), bundle);
                }
            }
        });
        getBinder().rlEditEmail.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("email", userInfo.getEmail());
                    startFragment(new AccEmailEditFragment(), bundle);
                }
            }
        });
        getBinder().rlEditPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new AccPwdGetCodeFragment());
            }
        });
        getBinder().rlCancelAccount.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new CancelAccountTipsFragment());
            }
        });
        getBinder().llWxStatus.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (userInfo == null) {
                    return;
                }
                // A value of 1 means bound, and unbinding asks for confirmation first. Any other
                // value starts binding straight away.
                if (userInfo.getIsWxBind() == 1) {
                    MessageDialogUtils.createCommonDialog(getContext(), R.string.user_info_wechat, R.string.user_info_unbind_wechat_tips,
                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                    dialog.dismiss();
                                    getPresenter().unbindWx();
                                }
                            }).show();
                } else {
                    // The code comes back through onWxResp.
                    WxUtils.getInstance().wxBind();
                }
            }
        });
        getBinder().switchButtonFinger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning a switch off clears the flag at once, without verification.
                if (!isChecked) {
                    LoginStatusInfo.getInstance().setFinger(false);
                    return;
                }
                // Turned on only after a fingerprint is verified.
                new FingerHelper(getContext(), getActivity(), new FingerHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        // Kept only for this account: MainPresenter.getUserInfo clears it for another one.
                        LoginStatusInfo.getInstance().setAccount(AppUserInfo.getInstance().getAccount());
                        LoginStatusInfo.getInstance().setFinger(true);
                    }

                    @Override
                    public void onFail() {
                        // Unchecking the switch runs this listener again with isChecked false, so
                        // the flag is also written as false.
                        getBinder().switchButtonFinger.setChecked(false);
                    }

                    @Override
                    public void onCancel() {
                        getBinder().switchButtonFinger.setChecked(false);
                    }
                }).initFingerprint();
            }
        });
        getBinder().switchButtonFace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    LoginStatusInfo.getInstance().setFace(false);
                    return;
                }
                // Follows the same pattern as the fingerprint switch: enabled only on success,
                // switched back off on failure or cancel.
                new FaceHelper(getActivity(), new FaceHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        // Ties the face flag to the current account, the same way the fingerprint
                        // flag is tied.
                        LoginStatusInfo.getInstance().setAccount(AppUserInfo.getInstance().getAccount());
                        LoginStatusInfo.getInstance().setFace(true);
                    }

                    @Override
                    public void onFail() {
                        getBinder().switchButtonFace.setChecked(false);
                    }

                    @Override
                    public void onCancel() {
                        getBinder().switchButtonFace.setChecked(false);
                    }
                }).start();
            }
        });
        getBinder().formLanguageChange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (languageDialog == null) {
                    languageDialog = new BottomListDialog(getContext());
                    // The order of this list matters: the listener maps position 0 to Locale.CHINA
                    // and any other position to Locale.US.
                    languageDialog.setContent(R.string.user_info_language, Arrays.asList(getString(R.string.enum_lock_lang_type_chinese),
                            getString(R.string.enum_lock_lang_type_english)));
                    languageDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            // Applying the language restarts the app.
                            AppUserInfo.getInstance().setLocale(position == 0 ? Locale.CHINA : Locale.US, true);
                        }
                    });
                }
                languageDialog.show();
            }
        });
        getBinder().btnLogout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Sign-out happens only after confirmation; the presenter reports back through
                // logoutSuccess.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.user_info_logout, R.string.user_info_logout_tips,
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                getPresenter().logout();
                            }
                        }).show();
            }
        });
    }

    private void chooseHeadImg() {
        // The chosen image goes straight to the presenter's updateHeadImg, which reports back
        // through upDateHeadImgSuccess.
        HeadImgChooser.choose(this, getPresenter()::updateHeadImg);
    }

    @Override
    public void loadData() {
        // The result arrives in getUserInfoSuccess.
        getPresenter().getUserInfo();
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Subscriber(tag = "EVENT_TAG_WX_RESP")
    public void onWxResp(WxResp resp) {
        // Only a response whose state matches the one WxUtils issued is used; any other response
        // is ignored.
        if (WxUtils.getInstance().equalsState(resp.getState())) {
            getPresenter().bindWx(resp.getCode());
        }
    }

    public void getUserInfoSuccess(UserInfoResult data) {
        userInfo = data;
        // A missing avatar URL, or one that fails to load, falls back to the default user icon.
        Glide.with(getBinder().ivHead).load(data.getHeadImgurl()).error(R.mipmap.ic_lock_user_manage_user).into(getBinder().ivHead);
        getBinder().rlEditNickname.setContent(data.getNickName());
        getBinder().rlEditMobile.setContent(data.getMobile());
        getBinder().rlEditEmail.setContent(data.getEmail());
        // The same test as the click handler: 1 shows bound, anything else shows unbound.
        getBinder().llWxStatus.setContent(getString(data.getIsWxBind() == 1 ? R.string.user_info_wechat_bound : R.string.user_info_wechat_unbound));
    }

    public void hideLayoutEmptyView() {
        // Hides the loading overlay shown in initView.
        getTransferView().hide();
    }

    public void upDateHeadImgSuccess() {
        // The info is fetched again rather than patched locally, so the rows and userInfo reflect
        // the server's state.
        getPresenter().getUserInfo();
    }

    public void updateNicknameSuccess() {
        getPresenter().getUserInfo();
    }

    public void changeWxStatusSuccess() {
        getPresenter().getUserInfo();
    }

    /**
     * Back to the sign-in screen the expired-session path of ApiSubscriber opens.
     */
    public void logoutSuccess() {
        // Which sign-in screen opens depends on whether one-tap login is supported.
        if (LoginStatusInfo.getInstance().isSupportUmengLogin()) {
            SystemUtils.startFragmentAndPopAll(LoginSelectFragment.class);
        } else {
            SystemUtils.startFragmentAndPopAll(MobileLoginPwdFragment.class);
        }
    }
}
