/*
 * Shows the about screen: a title bar whose back button pops this fragment, a version line, an
 * underlined link that opens a web page, and agreement text with two clickable spans. All content
 * is set up in initView; the other lifecycle hooks are left empty.
 */
package com.talmerel.home.fragment;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAboutBinding;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.presenter.AboutModel;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.AgreementClickable;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;

@FragmentBinder(viewBinding = FragmentAboutBinding.class, presenter = AboutModel.class)
public class AboutFragment extends GFragment<FragmentAboutBinding, AboutModel> {

    @Override
    public TitleBar injectTitle() {
        TitleBar title = new TitleBar(getContext());
        title.setTitle(R.string.f_about_title);
        title.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(title);
        return title;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The build time is derived from the version code multiplied by 100000 and read as
        // milliseconds since the epoch; for example, version code 5 gives 500000 ms. The
        // multiplication is done in long arithmetic because of the L suffix, so large codes do not
        // overflow int.
        Date date = new Date(AppUtils.getAppVersionCode() * 100000L);
        // The version name and the derived time, formatted as yyMMddHHmm, fill the two
        // placeholders of the edition string.
        String str = StringUtils.format(getString(R.string.v_about_edition_s_s), AppUtils.getAppVersionName(), DateUtils.format(date, "yyMMddHHmm"));
        getBinder().tvVersion.setText(str);
        getBinder().tvIcp.getPaint().setUnderlineText(true);
        getBinder().tvIcp.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The URL and a localized title are handed to a WebFragment, which is pushed on
                // top of this screen.
                startFragmentWithData(new WebFragment(), "https://beian.miit.gov.cn/", getString(R.string.icp_url_title));
            }
        });
        // Both clickable spans receive this fragment, so they can start further fragments from it.
        SpannableStringUtils.set(getBinder().tvAgreement, getString(R.string.v_about_agreement),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this)
        );
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }
}
