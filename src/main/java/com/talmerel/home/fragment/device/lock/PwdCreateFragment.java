/*
 * Lets the user pick which kind of lock password to create. Each of the three rows opens
 * PwdAddFragment with the same device id and lock info plus a fixed mode: USER, VISITOR or HIJACK.
 * For R7 locks only the normal-password row stays visible.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentPwdCreateBinding;
import com.talmerel.home.model.device.lock.PwdCreateModel;
import com.talmerel.home.net.entity.response.LockInfoResult;

@ViewBind(FragmentPwdCreateBinding.class)
@ViewModel(PwdCreateModel.class)
public class PwdCreateFragment extends GFragment<FragmentPwdCreateBinding, PwdCreateModel> {

    private Long deviceId;
    
    private LockInfoResult data;
    
    /**
     * Set in initData and read by initView to hide rows, so initData must run first.
     */
    private boolean isR7;
    
    @Override
    public void initData() {
        deviceId = getStartData(0);
        data = getStartData(1);
        // Calls equals on the lock's product code, so that code must be non-null here.
        isR7 = data.getProductCode().equals(DeviceEnum.R7.getProductCode());
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.v_pwd_create_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // R7 locks offer only the normal password, so the visitor and anti-hijack rows are hidden.
        if (isR7){
            getBind().rlVPwd.setVisibility(View.GONE);
            getBind().rlAPwd.setVisibility(View.GONE);
        }
        // 新建普通密码
        getBind().rlPwd.setOnClickListener(view -> {
            // The array order {deviceId, data, mode} must match the start-data indices 0, 1 and 2
            // read in PwdAddFragment.initData.
            startFragmentWithData(new PwdAddFragment(), new Object[]{deviceId, data, AuthModeEnum.USER});
        });
        // 新建访客密码
        getBind().rlVPwd.setOnClickListener(view -> {
            startFragmentWithData(new PwdAddFragment(), new Object[]{deviceId, data, AuthModeEnum.VISITOR});
        });
        // 新建防劫持密码
        getBind().rlAPwd.setOnClickListener(view -> {
            startFragmentWithData(new PwdAddFragment(), new Object[]{deviceId, data, AuthModeEnum.HIJACK});
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
