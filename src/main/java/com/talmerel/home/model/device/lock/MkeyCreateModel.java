/*
 * Binds MkeyCreateFragment to the base view model and adds no requests.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.MkeyCreateFragment;

public class MkeyCreateModel extends BaseViewModel<MkeyCreateFragment> {
}
