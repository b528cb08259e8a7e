/*
 * Offers three kinds of key for one device and opens MkeyAddFragment for the chosen kind. Each
 * entry passes the device id first and an AuthTimeEnum second, matching the order MkeyAddFragment
 * reads with getStartData(0) and getStartData(1).
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMkeyCreateBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.presenter.device.lock.MkeyCreateModel;
import com.talmerel.home.utils.TitleHelper;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
        presenter = {MkeyCreateModel.class},
        viewBinding = {FragmentMkeyCreateBinding.class})
public class MkeyCreateFragment extends GFragment<FragmentMkeyCreateBinding, MkeyCreateModel> {

    private Long deviceId;

    @Override
    public void initData() {
        // Start data index 0 is the device id; this screen only forwards it.
        deviceId = (Long) getStartData(0);
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBinder().toolbar, getString(R.string.f_mkey_create_title));
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        getBinder().rlMyKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rlMyKey maps to FOREVER, rlTemporaryKey to TEMP and rlOnceKey to ONCE; the add
                // screen shows or hides its time sections and shapes the request from this value.
                startFragmentWithData(new MkeyAddFragment(), deviceId, AuthTimeEnum.FOREVER);
            }
        });

        getBinder().rlTemporaryKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new MkeyAddFragment(), deviceId, AuthTimeEnum.TEMP);
            }
        });

        getBinder().rlOnceKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new MkeyAddFragment(), deviceId, AuthTimeEnum.ONCE);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void loadData() {

    }
}
