/*
 * Shares a key with another account entered by the user. The key id comes from start data slot 0.
 * Submit runs `verify`, which demands a phone number or an email depending on whether the
 * logged-in user is a mobile user, then asks the model to share. `delegateSuccess` posts an update
 * to `MkeyInfoFragment` and closes this screen.
 */
package com.talmerel.home.fragment.device.lock;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLicenseKeyBinding;
import com.talmerel.home.model.device.lock.LicenseKeyModel;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentLicenseKeyBinding.class)
@ViewModel(LicenseKeyModel.class)
public class LicenseKeyFragment extends GFragment<FragmentLicenseKeyBinding, LicenseKeyModel> {
    /**
     * Key id from start data slot 0, sent unchanged with the share request.
     */
    private String keyId;

    @Override
    public void loadData() {

    }


    @Override
    public void initData() {
        keyId = getStartData(0);
    }

    @Override
    public void initView() {

        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_license_key_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        getBind().btConfirmSubmit.setChangeAlphaWhenPress(true);
        getBind().btConfirmSubmit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Nothing is sent unless the typed account passes the format check; `verify` shows
                // its own toast on failure.
                if (verify()) {
                    getModel().mkeyShare(keyId, getInputAccount());
                }
            }
        });
    }

    private boolean verify() {
        // The current user's account type decides the format required of the recipient: a phone
        // number for mobile users, otherwise an email.
        if (AppUserInfo.getInstance().isMobileUser()) {
            if (TextUtils.isEmpty(getInputAccount())) {
                ToastUtils.showShort(getString(R.string.tips_mobile_not_null));
                return false;
            }
            // `isMobileSimple` checks only a basic number pattern.
            if (!RegexUtils.isMobileSimple(getInputAccount())) {
                ToastUtils.showShort(getString(R.string.tips_mobile_length_error));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getInputAccount())) {
                ToastUtils.showShort(getString(R.string.tips_enter_email));
                return false;
            }
            if (!RegexUtils.isEmail(getInputAccount())) {
                ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
                return false;
            }
        }

        return true;
    }

    private String getInputAccount() {
        // Read fresh on each call, so every check sees the current field text.
        return getBind().tvAccount.getText();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Posts an update addressed to `MkeyInfoFragment` before popping back, so that screen can
     * react to the new share.
     */
    public void delegateSuccess() {
        EventBus.getDefault().post(EventMessage.create(MkeyInfoFragment.class,new EventMessage.Update()));
        popBack();
    }
}
