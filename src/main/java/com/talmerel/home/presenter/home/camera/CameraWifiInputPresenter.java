/*
 * Binds the Wi-Fi input screen to the base presenter and adds no behaviour of its own.
 */
package com.talmerel.home.presenter.home.camera;

import com.talmerel.home.fragment.home.camera.CameraWifiInputFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class CameraWifiInputPresenter extends GPresenter<CameraWifiInputFragment> {
}
