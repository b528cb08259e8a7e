/*
 * Hooks that GFragment calls in order: initData, initView, loadData, and loadDataAfterAnimation
 * after the first enter animation.
 */
package com.dalbezo.arch.fragment;

public interface IGFragment {
    /**
     * 初始化数据时执行（onAttach中）执行
     */
    void initData();

    /**
     * 初始化View前执行
     */
    void initView();

    /**
     * 视图初始化完成后执行
     */
    void loadData();

    /**
     * 在进入页面的动画执行完整后执行
     */
    void loadDataAfterAnimation();
}
