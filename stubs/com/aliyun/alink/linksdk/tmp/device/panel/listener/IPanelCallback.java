/* Stand-in for the Aliyun linksdk thing-model panel (not served): result callback; data is JSON text or an AError. */
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {
    void onComplete(boolean success, Object data);
}
