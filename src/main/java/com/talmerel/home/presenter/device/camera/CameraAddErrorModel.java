/*
 * Presenter for the camera add error fragment, declaring nothing beyond GPresenter.
 */
package com.talmerel.home.presenter.device.camera;

import com.talmerel.home.fragment.device.camera.CameraAddErrorFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class CameraAddErrorModel extends GPresenter<CameraAddErrorFragment> {

}
