/*
 * Empty view model tied to SpyholeBindFailFragment, adding nothing beyond what BaseViewModel
 * already provides.
 */
package com.talmerel.home.model.device.spyhole;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.spyhole.SpyholeBindFailFragment;

public class SpyholeBindFailModel extends BaseViewModel<SpyholeBindFailFragment> {
}
