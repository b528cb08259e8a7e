/*
 * Empty view model for the camera-add error screen, adding nothing to BaseViewModel.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.camera.CameraAddErrorFragment;

public class CameraAddErrorModel extends BaseViewModel<CameraAddErrorFragment> {
}
