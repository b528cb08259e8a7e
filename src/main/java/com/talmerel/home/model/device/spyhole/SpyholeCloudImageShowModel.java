/*
 * Empty view model tied to SpyholeCloudImageShowFragment, adding nothing to BaseViewModel.
 */
package com.talmerel.home.model.device.spyhole;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageShowFragment;

public class SpyholeCloudImageShowModel extends BaseViewModel<SpyholeCloudImageShowFragment> {
}
