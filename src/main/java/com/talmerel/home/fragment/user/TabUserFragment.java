/*
 * Builds the user tab. initView wires each row to its target screen, onResume refreshes the
 * notification switch, the cache size and the user info, and the presenter's callbacks fill the
 * header. userInfo, set by getUserInfoSuccess, is the shared state that the mobile and email rows
 * read when tapped, and those rows do nothing before it arrives. The avatar goes through
 * HeadImgChooser, and upDateHeadImgSuccess requests the user info again so that the header shows
 * the new picture.
 */
package com.talmerel.home.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentTabUserBinding;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.AboutFragment;
import com.talmerel.home.fragment.home.mkey.MkeyManageFragment;
import com.talmerel.home.fragment.self.AccEmailEditFragment;
import com.talmerel.home.fragment.self.AccMobileEditFragment;
import com.talmerel.home.fragment.self.OperationManualFragment;
import com.talmerel.home.fragment.self.SmsChargeFragment;
import com.talmerel.home.fragment.self.VoiceChargeFragment;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.presenter.user.TabUserPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;


/**
 * 我的 (second tab of MainFragment): the profile header and the menu rows of the four included layouts.
 */
@FragmentBinder(viewBinding = FragmentTabUserBinding.class, presenter = TabUserPresenter.class)
public class TabUserFragment extends GFragment<FragmentTabUserBinding, TabUserPresenter> {

    /**
     * Null until the first user info arrives, then replaced on every refresh.
     */
    private UserInfoResult userInfo;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // ImmersionBar sizes this placeholder view to the system status bar, so the header starts
        // below it.
        ImmersionBar.setStatusBarView(TabUserFragment.this, getBinder().viewStatusBar);
        // Set once here, since the app's version does not change while it runs.
        getBinder().userItem.tvVersionName.setText(AppUtils.getAppVersionName());
        // Stays up until the first user info request ends.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().userInfo.ivHead.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                chooseHeadImg();
            }
        });
        getBinder().userInfo.rlEditNickname.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new UserInfoFragment());
            }
        });
        getBinder().userInfo.rlEditMobile.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A tap before the first user info has loaded does nothing, because there is no
                // number yet to hand on.
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", userInfo.getMobile());
                    startFragment(new AccMobileEditFragment(), bundle);
                }
            }
        });
        getBinder().userInfo.rlEditEmail.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Same guard as the mobile row: the current email is needed for the edit screen.
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("email", userInfo.getEmail());
                    startFragment(new AccEmailEditFragment(), bundle);
                }
            }
        });

        getBinder().userTopup.formSmsRecharge.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new SmsChargeFragment());
            }
        });
        getBinder().userTopup.formVoiceRecharge.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new VoiceChargeFragment());
            }
        });
        // Cloud storage is bought per device: the device list picks the peephole lock or the camera first.
        getBinder().userTopup.formStoreSecretRecharge.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startDeviceList(DeviceTypeEnum.LOCK.getType());
            }
        });
        getBinder().userTopup.formStoreTopupRecharge.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startDeviceList(DeviceTypeEnum.CAMERA.getType());
            }
        });

        getBinder().userService.formOperationManual.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new OperationManualFragment());
            }
        });

        getBinder().userItem.formThirdList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The page address and the title are passed to WebFragment as start data.
                startFragmentWithData(new WebFragment(), "https://portal.vendor.example/third_info_share_list.html",
                        getString(R.string.tab_user_third_info_share_list));
            }
        });
        // The switch mirrors the system notification setting, which only the system settings page changes.
        getBinder().userItem.sbMessagePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle just opens the app's system settings page; onResume then sets the
                // switch back to the real notification state.
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        getBinder().userItem.llMkey.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new MkeyManageFragment());
            }
        });
        getBinder().userItem.rlAboutPage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new AboutFragment());
            }
        });
        getBinder().userItem.rlClearCache.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The toast appears only when cleaning reports success, but the size is read again
                // either way so the row shows what is left.
                if (SystemUtils.cleanCatchDisk(getContext())) {
                    ToastUtils.showShort(R.string.tab_user_cache_cleared);
                }
                getBinder().userItem.tvCacheSize.setText(SystemUtils.getCacheSize(getContext()));
            }
        });
    }

    /**
     * Both cloud storage rows use this; DeviceListFragment reads the type back from the
     * "deviceType" key.
     */
    private void startDeviceList(int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceType", deviceType);
        startFragment(new DeviceListFragment(), bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the real notification state on each resume, for example after the user comes back
        // from the settings page the switch opened.
        getBinder().userItem.sbMessagePush.setCheckedNoEvent(NotificationUtils.areNotificationsEnabled());
        getBinder().userItem.tvCacheSize.setText(SystemUtils.getCacheSize(getContext()));
        // Fetched on every resume so that edits made on the nickname, mobile or email screens show
        // on return.
        getPresenter().getUserInfo();
    }

    @Override
    public boolean injectTransfer() {
        // Returning true provides the transfer view that initView puts into its loading state.
        return true;
    }

    private void chooseHeadImg() {
        // The presenter's updateHeadImg is the consumer that receives the request HeadImgChooser
        // builds.
        HeadImgChooser.choose(this, getPresenter()::updateHeadImg);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    public void getUserInfoSuccess(UserInfoResult data) {
        userInfo = data;
        // Glide shows the default user icon when the avatar URL is null or fails to load.
        Glide.with(getBinder().userInfo.ivHead).load(data.getHeadImgurl()).error(R.mipmap.ic_lock_user_manage_user)
                .into(getBinder().userInfo.ivHead);
        getBinder().userInfo.rlEditNickname.setText(data.getNickName());
        getBinder().userInfo.rlEditMobile.setText(data.getMobile());
        getBinder().userInfo.rlEditEmail.setText(data.getEmail());
        // Only the account the user signs in with is shown and can be changed.
        boolean mobileUser = AppUserInfo.getInstance().isMobileUser();
        getBinder().userInfo.rlEditMobile.setVisibility(mobileUser ? View.VISIBLE : View.GONE);
        getBinder().userInfo.rlEditEmail.setVisibility(mobileUser ? View.GONE : View.VISIBLE);
    }

    public void hideLayoutEmptyView() {
        // Ends the loading state that initView set up.
        getTransferView().hide();
    }

    public void upDateHeadImgSuccess() {
        // Fetching the user info again brings the new avatar URL into the header.
        getPresenter().getUserInfo();
    }
}
