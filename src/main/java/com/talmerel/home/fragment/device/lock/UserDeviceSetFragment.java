/*
 * Lets the user rename a lock. initData reads the device id, lock info and two flags from the
 * start data and shows the current lock name. Save sends the name currently in the field through
 * the model as a LockUpdateRequest. When lockUpdateSuccess is called, it either asks the model for
 * spyhole details or leaves the screen, and in both cases it posts Update events to five screens.
 * startSpyholeBind then replaces this screen with the spyhole Wi-Fi binding flow for this lock.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentUserDeviceSetBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockSetFragment;
import com.talmerel.home.fragment.device.spyhole.SpyholeBindWifiFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.model.device.lock.UserDeviceSetModel;
import com.talmerel.home.net.entity.request.LockUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 用户锁设置
 * </pre>
 */
@ViewBind(FragmentUserDeviceSetBinding.class)
@ViewModel(UserDeviceSetModel.class)
public class UserDeviceSetFragment extends GFragment<FragmentUserDeviceSetBinding, UserDeviceSetModel> {

    private LockInfoResult lockInfo;
    private Long deviceId;
    private Boolean needBindSpyhole = false;
    /**
     * A null here counts as false in popBack, because that check uses Objects.equals.
     */
    private Boolean backMain;

    @Override
    public void initData() {
        // Start data is read by position: 0 is the device id, 1 the lock info, 2 the spyhole flag
        // and 3 the back-to-main flag, so callers must pass the values in this order.
        deviceId = getStartData(0);
        lockInfo = getStartData(1);
        needBindSpyhole = (Boolean) getStartData(2);
        backMain = (Boolean) getStartData(3);
        // lockInfo is dereferenced at once, so index 1 of the start data must never be null.
        getBind().tvLockName.setText(lockInfo.getLockName());
    }

    @Override
    public void loadData() {
    }


    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_user_device_set_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        getBind().btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LockUpdateRequest request = new LockUpdateRequest();
                request.setDeviceId(deviceId);
                // The name is read from the field at click time, so any edits the user made are
                // what gets sent.
                request.setLockName(getBind().tvLockName.getText());
                getModel().lockUpdate(request);
            }
        });
    }


    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void popBack() {
        // Going back either unwinds to MainFragment or pops only this screen; a missing flag
        // (null) takes the plain pop.
        if (Objects.equals(backMain, true)) {
            popBack(MainFragment.class);
        } else {
            super.popBack();
        }
    }

    public void lockUpdateSuccess() {
        // When a spyhole must be bound, this screen stays open; the spyhole detail lookup is keyed
        // by this lock's device id.
        if (needBindSpyhole) {
            getModel().getSpyholeDetail(deviceId);
        } else {
            popBack();
        }

        // 事件通知
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(LockSetFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(OfflineLockSetFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
    }

    public void startSpyholeBind(Long spyholeId) {
        BindWifiEntity bindWifiEntity = new BindWifiEntity();
        bindWifiEntity.setLockId(deviceId);
        // The MAC comes from the lock info passed in at start, not from the update response.
        bindWifiEntity.setLockMac(lockInfo.getMac());
        bindWifiEntity.setSpyholeId(spyholeId);
        startAndDestroyFragmentWithData(new SpyholeBindWifiFragment(), bindWifiEntity, true);
    }
}
