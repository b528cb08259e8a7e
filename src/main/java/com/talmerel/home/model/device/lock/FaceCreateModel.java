package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.FaceCreateFragment;

/**
 * 门锁-创建人脸ViewModel
 *
 */
public class FaceCreateModel extends BaseViewModel<FaceCreateFragment> {

}
