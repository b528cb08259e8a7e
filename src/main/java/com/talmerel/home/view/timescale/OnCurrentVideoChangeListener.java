package com.talmerel.home.view.timescale;

/**
 * 当前视频更改侦听器
 */
public interface OnCurrentVideoChangeListener {
    /**
     * 视频更改
     *
     * @param name 视频名称
     */
    void onVideoChange(String name);
}
