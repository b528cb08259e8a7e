/*
 * Shares an M-key with another account. initData takes the key id from the "mkeyId" argument. The
 * confirm button validates the typed account and, only when that passes, asks the presenter to
 * share the key with it. The account must be a phone number when the logged-in user is a mobile
 * user and an email address otherwise. delegateSuccess is the exit after a successful share and
 * pops back to LockMkeyManageFragment rather than only to the previous screen.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockMkeyAuthBinding;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeyAuthPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * M-key授权
 */
@FragmentBinder(viewBinding = FragmentLockMkeyAuthBinding.class, presenter = LockMkeyAuthPresenter.class)
public class LockMkeyAuthFragment extends GFragment<FragmentLockMkeyAuthBinding, LockMkeyAuthPresenter> {

    /**
     * Holds null if the caller's bundle has no "mkeyId" entry.
     */
    private String keyId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_mkey_auth_title);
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
        // Assumes the fragment was started with arguments; with no bundle, getArguments() returns
        // null and this line throws.
        keyId = getArguments().getString("mkeyId");
    }

    @Override
    public void initView() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // verify shows its own toast on every failure, so a failed check only has to skip
                // the share call.
                if (verify()){
                    getPresenter().mkeyShare(keyId,getInputAccount());
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 验证
     */
    private boolean verify(){
        // The emptiness check runs before the format check so that each case gets its own message.
        // For a mobile user, "" gets the not-null toast, while "abc" passes the first check and
        // gets the length-error toast from isMobileSimple.
        if (AppUserInfo.getInstance().isMobileUser()) {
            if (TextUtils.isEmpty(getInputAccount())) {
                ToastUtils.showShort(getString(R.string.tips_mobile_not_null));
                return false;
            }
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

    /**
     * 获取输入的账号
     */
    private String getInputAccount(){
        // The field is read again on each call, so verify and the share call each read the text
        // separately.
        return getBinder().etAuthUser.getContent();
    }

    /**
     * M-key授权成功后
     */
    public void delegateSuccess(){
        popBack(LockMkeyManageFragment.class);
    }
}
