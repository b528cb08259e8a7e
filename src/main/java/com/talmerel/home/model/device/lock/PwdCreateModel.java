/*
 * Ties PwdCreateFragment to the base view model with no further logic.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.PwdCreateFragment;

public class PwdCreateModel extends BaseViewModel<PwdCreateFragment> {
}
