package com.dalbezo.arch.event;

/**
 * 用于Activity的相关事件
 * 如onKeyDown事件由Activity分发给已注册了EventBus的Presenter和Fragment并处理
 */
public class ActivityEvent {
    /**
     * 分发onKeyDown事件，
     * 事件参数如下：
     * 1、level，参考：android.view.KeyEvent#KEYCODE_***
     * 2、event，参考：android.view.KeyEvent
     */
    public final static String
            ON_KEY_DOWN = "ON_KEY_DOWN";
}
