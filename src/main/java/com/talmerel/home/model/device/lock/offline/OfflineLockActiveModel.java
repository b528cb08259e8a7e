package com.talmerel.home.model.device.lock.offline;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockActiveFragment;

/**
 * 离线锁激活
 */
public class OfflineLockActiveModel extends BaseViewModel<OfflineLockActiveFragment> {


}
