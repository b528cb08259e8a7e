/*
 * Lets the user pick which kind of fingerprint to add: user, admin or alarm (hijack). Each of the
 * three rows opens FingerAddFragment with the device id and lock info received at start, plus the
 * matching mode.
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
import com.talmerel.home.databinding.FragmentFingerCreateBinding;
import com.talmerel.home.model.device.lock.FingerCreateModel;
import com.talmerel.home.net.entity.response.LockInfoResult;

@ViewBind(FragmentFingerCreateBinding.class)
@ViewModel(FingerCreateModel.class)
public class FingerCreateFragment  extends GFragment<FragmentFingerCreateBinding, FingerCreateModel> {

    /**
     * The device id and lock info are taken from start data and passed on unchanged to the add
     * screen.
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
        TitleHelper.setTitle(getBind().toolbar, R.string.f_finger_create_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        getBind().rlUserFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array order of device id, lock info, then mode must match the start-data
                // indexes 0, 1 and 2 that FingerAddFragment reads.
                startFragmentWithData(new FingerAddFragment(), new Object[]{deviceId, data, AuthModeEnum.USER});
            }
        });

        getBind().rlAdminFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new FingerAddFragment(), new Object[]{deviceId, data, AuthModeEnum.ADMIN});
            }
        });

        getBind().rlAlarmFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HIJACK is the only mode in which the add screen shows and checks the alarm
                // notice settings.
                startFragmentWithData(new FingerAddFragment(), new Object[]{deviceId, data, AuthModeEnum.HIJACK});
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
