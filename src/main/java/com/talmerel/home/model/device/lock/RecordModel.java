/*
 * Empty view model that only binds RecordFragment to the base model.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.RecordFragment;

public class RecordModel extends BaseViewModel<RecordFragment> {

}
