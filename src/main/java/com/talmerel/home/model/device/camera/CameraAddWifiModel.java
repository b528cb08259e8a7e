/*
 * Empty view model for the camera Wi-Fi step, adding nothing to BaseViewModel.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.camera.CameraAddWifiFragment;

public class CameraAddWifiModel extends BaseViewModel<CameraAddWifiFragment> {
}
