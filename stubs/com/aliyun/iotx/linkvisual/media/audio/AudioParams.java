/* Stand-in for the Aliyun LinkVisual media SDK (not served): audio format of an intercom session. */
package com.aliyun.iotx.linkvisual.media.audio;

public class AudioParams {
    public static final AudioParams AUDIOPARAM_MONO_8K_G711A = new AudioParams(8000, 1, "G711A");

    public final int sampleRate;
    public final int channels;
    public final String format;

    public AudioParams(int sampleRate, int channels, String format) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.format = format;
    }
}
