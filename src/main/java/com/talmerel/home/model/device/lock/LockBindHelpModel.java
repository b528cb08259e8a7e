/*
 * Declares a view model for LockBindHelpFragment that adds no behavior of its own.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.LockBindHelpFragment;

public class LockBindHelpModel extends BaseViewModel<LockBindHelpFragment> {
}
