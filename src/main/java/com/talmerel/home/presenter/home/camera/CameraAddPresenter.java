/*
 * Binds the camera add screen to the base presenter and adds no behaviour of its own.
 */
package com.talmerel.home.presenter.home.camera;

import com.talmerel.home.fragment.home.camera.CameraAddFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class CameraAddPresenter extends GPresenter<CameraAddFragment> {
}
