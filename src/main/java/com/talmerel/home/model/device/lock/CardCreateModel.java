package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.CardCreateFragment;

/**
 * 门锁-创建卡ViewModel
 *
 */
public class CardCreateModel extends BaseViewModel<CardCreateFragment> {

}
