package com.dalbezo.arch.fragment;

import com.dalbezo.arch.ui.TitleBar;

/**
 * Hooks that subclasses use to provide a title bar and to turn on the transfer feature.
 */
interface IPlugFragment {
    /**
     * 注入导航栏
     *
     * @return 导航栏实例
     */
    TitleBar injectTitle();

    /**
     * 注入是否需要邻名滑动的功能
     *
     * @return boolean
     */
    boolean injectTransfer();
}
