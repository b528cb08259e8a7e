package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.home.MessageDetailFragment;

public class MessageDetailModel extends BaseViewModel<MessageDetailFragment> {
}
