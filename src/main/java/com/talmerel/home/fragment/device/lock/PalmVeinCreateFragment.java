/*
 * Lets the user choose between enrolling a user palm vein and an administrator palm vein for a
 * lock. Both rows open PalmVeinAddFragment with the device id and LockInfoResult received here,
 * plus AuthModeEnum.USER or ADMIN. They pass these in the order that fragment reads as start
 * arguments 0, 1 and 2.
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
import com.talmerel.home.databinding.FragmentPalmVeinCreateBinding;
import com.talmerel.home.model.device.lock.PalmVeinCreateModel;
import com.talmerel.home.net.entity.response.LockInfoResult;

@ViewBind(FragmentPalmVeinCreateBinding.class)
@ViewModel(PalmVeinCreateModel.class)
public class PalmVeinCreateFragment extends GFragment<FragmentPalmVeinCreateBinding, PalmVeinCreateModel> {

    private Long deviceId;

    private LockInfoResult data;

    @Override
    public void initData() {
        // Both values are passed on unchanged; this screen does not read them itself.
        deviceId = getStartData(0);
        data = getStartData(1);
    }

    @Override
    public void initView() {
        //toolBar
        TitleHelper.setTitle(getBind().toolbar, R.string.v_palm_vein_create_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        //用户
        getBind().rlUserPalmVein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new PalmVeinAddFragment(), deviceId, data, AuthModeEnum.USER);
            }
        });
        //管理员
        getBind().rlAdminPalmVein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADMIN mode makes PalmVeinAddFragment hide its name field and use the manage
                // label as the owner name.
                startFragmentWithData(new PalmVeinAddFragment(), deviceId, data, AuthModeEnum.ADMIN);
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
