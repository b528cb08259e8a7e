package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.FingerCreateFragment;

/**
 * 门锁-创建指纹ViewModel
 *
 */
public class FingerCreateModel extends BaseViewModel<FingerCreateFragment> {

}
