/*
 * An empty presenter for the cloud-image viewer fragment that adds nothing to GPresenter.
 */
package com.talmerel.home.presenter.device.spyhole;

import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageShowFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class SpyholeCloudImageShowModel extends GPresenter<SpyholeCloudImageShowFragment> {
}
