/*
 * Shows the account-cancellation notice as a bundled HTML page and keeps the apply button disabled
 * during a ten-step countdown. The page language follows the app locale: Chinese for Locale.CHINA
 * and English otherwise. Once the countdown finishes, the button opens CancelAccountFragment in
 * place of this screen.
 */
package com.talmerel.home.fragment.self;

import android.view.View;
import android.webkit.WebChromeClient;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCancelAccountTipsBinding;
import com.talmerel.home.presenter.self.CancelAccountTipsModel;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.CountdownUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Locale;

@FragmentBinder(viewBinding = FragmentCancelAccountTipsBinding.class, presenter = CancelAccountTipsModel.class)
public class CancelAccountTipsFragment extends GFragment<FragmentCancelAccountTipsBinding, CancelAccountTipsModel> {
    @Override
    public void initData() {

    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_cancel_account_tips_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        // A plain WebChromeClient is installed before loading, so the page's Chrome-side events
        // get the default handling.
        getBinder().web.setWebChromeClient(new WebChromeClient());
        // Only a locale matching Locale.CHINA gets the Chinese page; any other locale falls back
        // to the English file.
        if (AppUserInfo.equalsLocale(AppUserInfo.getInstance().getLocale(), Locale.CHINA)) {
            getBinder().web.loadUrl("file:///android_asset/cancel_account_zh.html");
        } else {
            getBinder().web.loadUrl("file:///android_asset/cancel_account_en.html");
        }
        getBinder().btnCancel.setEnabled(false);
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Using startFragmentAndDestroyCurrent means that going back from the step screen
                // does not return to this notice.
                startFragmentAndDestroyCurrent(new CancelAccountFragment());
            }
        });
        // Each tick appends the remaining value to the label, for example "(7)". onFinish restores
        // the plain label and enables the button.
        CountdownUtils.countdown(10, getBinder().btnCancel, new CountdownUtils.OnCountdownListener() {
            @Override
            public void onNext(long time) {
                String s = getString(R.string.v_cancel_account_tips_apply_cancel_account) + " (" + time + ")";
                getBinder().btnCancel.setText(s);
            }

            @Override
            public void onFinish() {
                getBinder().btnCancel.setText(R.string.v_cancel_account_tips_apply_cancel_account);
                getBinder().btnCancel.setEnabled(true);
            }

            // Errors are ignored, so the button becomes enabled only through onFinish.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
