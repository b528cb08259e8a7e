package com.talmerel.home.model;

import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.NetException;

/**
 * Subscriber of the older models: they take a failure as {@link NetException} (code in getType()),
 * the form net.ApiSubscriber had before its failures became {@link BtbutlerNetException}.
 */
public abstract class ApiSubscriber<T> extends com.talmerel.home.net.ApiSubscriber<T> {

    /**
     * Only the message and code are passed on, so the older onFail(NetException) hears the same
     * failure and reads the code from getType().
     */
    @Override
    protected void onFail(BtbutlerNetException e) {
        onFail(new NetException(e.getMsg(), e.getCode()));
    }

    protected abstract void onFail(NetException e);
}
