/*
 * Lock binding screen. The Bluetooth lock info arrives as the first start datum, its name is
 * shown, and loadData asks the presenter to remove cached data and bind. The device id is supplied
 * from outside through setDeviceId. Once lock info is fetched, that id and the lock info result
 * are handed to the room selection screen.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockBindBinding;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.device.lock.LockBindModel;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentLockBindBinding.class, presenter = LockBindModel.class)
public class LockBindFragment extends GFragment<FragmentLockBindBinding, LockBindModel> {
    /**
     * Null until setDeviceId is called; getLockInfoSuccess passes it on as it is.
     */
    private Long deviceId;
    private BleLockInfo bleLockInfo;
    private float mProgress = 0f;

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void initData() {
        // The cast expects the first start datum to be a BleLockInfo; getMac and initView
        // dereference it.
        bleLockInfo = (BleLockInfo) getStartData(0);
    }

    public String getMac() {
        return bleLockInfo.getMac();
    }

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public void initView() {
        // I7 locks show their product name; any other lock shows its plain name.
        if (bleLockInfo instanceof BleI7LockInfo) {
            getBinder().ftvDeviceName.setContent(((BleI7LockInfo) bleLockInfo).getProductName());
        } else {
            getBinder().ftvDeviceName.setContent(bleLockInfo.getName());
        }

    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_lock_bind_device_active);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        return titleBar;
    }


    public void setProgress(float progress, String text) {
        mProgress = progress;
        getBinder().getRoot().getHandler().post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void activateSuccess() {
    }

    public void activateFail() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void loadData() {
        getPresenter().removeCacheAndBind();
    }

    public void getLockInfoSuccess(LockInfoResult lockInfoResult) {
        // Replaces this screen with room selection, carrying the device id and the fetched lock
        // info as start data.
        startAndDestroyFragmentWithData(new DeviceRoomSelectFragment(), deviceId, lockInfoResult);
    }
}
