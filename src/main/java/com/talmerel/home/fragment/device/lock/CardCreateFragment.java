/*
 * Lets the user pick which kind of card to add. Each of the two rows opens CardAddFragment with
 * the same device id and lock info, plus ADMIN or USER as the third start datum, in the index
 * order CardAddFragment reads.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCardCreateBinding;
import com.talmerel.home.model.device.lock.CardCreateModel;
import com.talmerel.home.net.entity.response.LockInfoResult;

/**
 * 描述：添加门卡
 */
@ViewBind(FragmentCardCreateBinding.class)
@ViewModel(CardCreateModel.class)
public class CardCreateFragment extends GFragment<FragmentCardCreateBinding, CardCreateModel> {

    /**
     * Taken from start data index 0, with the lock info at index 1. Both are passed on unchanged
     * to CardAddFragment.
     */
    private Long deviceId;
    private LockInfoResult data;

    @Override
    public void initData() {
        deviceId = getStartData(0);
        data = getStartData(1);
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_card_create_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        getBind().rlAdminCard.setOnClickListener(v -> {
            // The mode passed here decides whether CardAddFragment hides and pre-fills the name
            // field.
            startFragmentWithData(new CardAddFragment(), deviceId, data, AuthModeEnum.ADMIN);
        });
        getBind().rlUserCard.setOnClickListener(v -> {
            startFragmentWithData(new CardAddFragment(), deviceId, data, AuthModeEnum.USER);
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

}
