/*
 * Subclass hooks that GFragment calls along the fragment lifecycle, from attach through the first
 * enter animation, plus the EventBus opt-in.
 */
package com.talmerel.arch.fragment;

public interface IView
{
    /**
     * 初始化基本数据,比如如果不是重启creat出来的数据直接调用initData()
     */
    void initData();
    
    /**
     * 初始化View
     */
    void initView();
    
    /**
     * 加载数据
     */
    void loadData();
    
    /**
     * 动画后加载的数据
     */
    void loadDataAfterAnimation();
    
    /**
     * 是否注册EventBus
     */
    boolean isRegisterEventBus();
    
}
