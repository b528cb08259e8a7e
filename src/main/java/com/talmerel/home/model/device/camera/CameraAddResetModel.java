/*
 * Empty view model for the camera reset step, adding nothing to BaseViewModel.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.camera.CameraAddResetFragment;

public class CameraAddResetModel extends BaseViewModel<CameraAddResetFragment> {
}
