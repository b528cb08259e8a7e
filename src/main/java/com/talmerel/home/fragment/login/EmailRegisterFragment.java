/*
 * Runs the first step of email registration. Once the agreement box is checked, a country is
 * chosen and a well-formed email is entered, it asks the presenter for a registration verification
 * code. When getCodeSuccess is called, it hands the email, country, code type and any openId to
 * AccountCodeFragment and replaces itself. The country comes from the EVENT_TAG_SELECT_COUNTRY
 * event sent by RegisterAreaFragment, and the openId from an optional 'openId' argument.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentEmailRegisterBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.presenter.login.EmailRegisterPresenter;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.AgreementClickable;
import com.talmerel.home.view.area.bean.ContactBean;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.dialog.DirectionalDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

@FragmentBinder(presenter = {EmailRegisterPresenter.class},
        viewBinding = {FragmentEmailRegisterBinding.class})
public class EmailRegisterFragment extends GFragment<FragmentEmailRegisterBinding, EmailRegisterPresenter> {

    private DirectionalDialog mTipsPopupWindow;

    private String mStrCountry = "";

    // Optional openId taken from the arguments. It is null when the fragment starts without them,
    // and it is passed on unchanged to AccountCodeFragment.
    private String openId;

    @Override
    public void loadData() {
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.email_register_title);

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
    public void initData() {
        // Fragments started without arguments, as from the email login screen, skip this and keep
        // openId null.
        if (getArguments() != null) {
            openId = getArguments().getString("openId");
        }
    }

    @Override
    public void initView() {
        getBinder().btnRegister.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // An unchecked agreement box shows a tip anchored to the checkbox instead of a
                // dialog. The popup is created once, and its text and colour are set again on
                // every show.
                if (!getBinder().cbAgreement.isChecked()) {
                    if (mTipsPopupWindow == null) {
                        mTipsPopupWindow = new DirectionalDialog(EmailRegisterFragment.this);
                    }
                    mTipsPopupWindow.setTips(getString(R.string.tips_agree_then_register));
                    mTipsPopupWindow.setTextColor(R.color.first_black);
                    mTipsPopupWindow.show(getBinder().cbAgreement);
                    return;
                }
                if (mStrCountry.isEmpty()) {
                    ToastUtils.showShort(R.string.email_register_select_country);
                    return;
                }
                // Checks run in the order agreement, country, email, so each tap reports only the
                // first failure.
                if (verify()) {
                    // Requests a REGISTER-type code for the entered email. getCodeSuccess reads
                    // the field again, so editing it in between changes the email passed on.
                    getPresenter().getCode(AccountCodeFragment.VcodeHelp.getCodeRequest(getInputEmail(), false, VcodeEnum.REGISTER));
                }
            }
        });
        getBinder().llSelectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(new RegisterAreaFragment());
            }
        });
        SpannableStringUtils.set(getBinder().tvAgreement,
                getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this));
    }

    @Override
    public void loadDataAfterAnimation() {

    }


    // The 'isMobile' flag is false and 'vcodeType' comes from VcodeEnum.REGISTER. The country is
    // the stored ISO code, and openId may be null.
    public void getCodeSuccess() {
        Bundle args = new Bundle();
        args.putBoolean("isMobile", false);
        args.putInt("vcodeType", VcodeEnum.REGISTER.getType());
        args.putString("account", getInputEmail());
        args.putString("openId", this.openId);
        args.putString("country", this.mStrCountry);
        startFragmentAndDestroyCurrent(new AccountCodeFragment(), args);
    }

    private boolean verify() {
        if (TextUtils.isEmpty(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_email));
            return false;
        }
        if (!RegexUtils.isEmail(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
            return false;
        }
        return true;
    }

    private String getInputEmail() {
        return getBinder().etEmail.getText().toString();
    }

    // Stores the selected ISO code that is later passed to AccountCodeFragment as 'country'. The
    // last event received wins.
    @Subscriber(tag = "EVENT_TAG_SELECT_COUNTRY")
    public void onSelectCountryEvent(ContactBean bean) {
        getBinder().tvCountry.setText(bean.getName());
        mStrCountry = bean.getIsoCode();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
