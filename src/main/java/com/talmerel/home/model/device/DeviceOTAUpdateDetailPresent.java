package com.talmerel.home.model.device;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.DeviceOTAUpdateDetailFragment;

/**
 * @Description: 设备固件更新详情 ViewModel
 */
public class DeviceOTAUpdateDetailPresent extends BaseViewModel<DeviceOTAUpdateDetailFragment> {

}
