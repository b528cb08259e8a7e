package com.talmerel.home.presenter.home.lock.ota;

import com.talmerel.home.fragment.home.lock.ota.DeviceOTAUpdateDetailFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * @Description: 设备升级
 */
public class DeviceOTAUpdateDetailPresenter extends GPresenter<DeviceOTAUpdateDetailFragment> {

}
