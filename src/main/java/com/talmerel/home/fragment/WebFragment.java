/*
 * Shows a web page under a toolbar, taking the URL and title from start data items 0 and 1 in
 * initData and applying them in initView. A non-empty title builds the toolbar, and a non-empty
 * URL is loaded into the llWeb container. The toolbar gets a back button that calls webPageBack
 * and a close button that pops the fragment. pageNavigator toggles the back button, while
 * showTitle and openUrl let callers hide the toolbar or load another URL later.
 */
package com.talmerel.home.fragment;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GWebFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.databinding.FragmentWebBinding;
import com.talmerel.home.model.WebModel;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

@ViewBind(FragmentWebBinding.class)
@ViewModel(WebModel.class)
public class WebFragment extends GWebFragment<FragmentWebBinding, WebModel> {

    private String url;
    private String title;

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Both casts throw ClassCastException for other types; a null value is accepted because
        // initView treats null like empty and skips it.
        url = (String) getStartData(0);
        title = (String) getStartData(1);
    }

    @Override
    public void loadDataAfterAnimation() {

    }


    public void showTitle(Boolean visible) {
        getBind().toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void pageNavigator(int tag) {

        // Returns quietly when the binding is gone; tag must be a View visibility constant such as
        // View.GONE or View.VISIBLE.
        if (getBind() == null) {
            return;
        }

        View leftBackButton = getBind().toolbar.findViewById(R.id.qmui_topbar_item_left_back);
        if (leftBackButton != null) {
            leftBackButton.setVisibility(tag);
        }

    }

    public void setTitle(String title) {
        this.title = title;
        getBind().toolbar.setTitle(title);
        TitleHelper.writeBackground(getBind().toolbar);

        QMUIAlphaImageButton button = getBind().toolbar.addLeftBackImageButton();

        button.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(com.talmerel.arch.R.color.content)));
        button.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                webPageBack();
            }
        });


        getBind().toolbar.addLeftImageButton(com.talmerel.home.R.mipmap.ic_close_black, com.talmerel.arch.R.id.left_close_button).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        // Hides the back button that was just added, so only the close button shows until
        // pageNavigator is called with View.VISIBLE.
        pageNavigator(View.GONE);

    }

    public void openUrl(String url) {
        initWebInto(getBind().llWeb, url);
    }


    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initView() {

        if (! TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        if (! TextUtils.isEmpty(url)) {
            initWebInto(getBind().llWeb, url);
        }

    }




}
