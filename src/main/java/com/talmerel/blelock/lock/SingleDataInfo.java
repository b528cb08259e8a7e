/*
 * Mutable holder for one data payload and its tag, plus four settings. By default a callback is
 * expected, the timeout is 2000, active disconnect is off and support is on.
 */
package com.talmerel.blelock.lock;

public class SingleDataInfo {
    private boolean hasCallback = true;
    private int operationTimeout = 2000;
    private boolean activeDisconnect = false;
    private boolean support = true;
    
    private String tag;
    private byte[] data;

    /**
     * The constructor sets only data and tag; the settings keep their defaults until changed
     * through the setters.
     */
    public SingleDataInfo(byte[] data, String tag) {
        this.data = data;
        this.tag = tag;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isHasCallback() {
        return hasCallback;
    }

    public void setHasCallback(boolean hasCallback) {
        this.hasCallback = hasCallback;
    }

    public int getOperationTimeout() {
        return operationTimeout;
    }

    public void setOperationTimeout(int operationTimeout) {
        this.operationTimeout = operationTimeout;
    }

    public boolean isActiveDisconnect() {
        return activeDisconnect;
    }

    public void setActiveDisconnect(boolean activeDisconnect) {
        this.activeDisconnect = activeDisconnect;
    }
}
