/* Stand-in for the Aliyun LinkVisual media SDK (not served): end-of-file callback of the VOD player. */
package com.aliyun.iotx.linkvisual.media.player.listener;

public interface ILVVodPlayerCompletionListener {
    void onCompletion();
}
