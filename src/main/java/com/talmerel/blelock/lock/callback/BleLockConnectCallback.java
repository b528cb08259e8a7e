/*
 * Reports whether a lock connection succeeded, or failed with a BleMessageEnum.
 */
package com.talmerel.blelock.lock.callback;

import com.talmerel.blelock.message.BleMessageEnum;

public interface BleLockConnectCallback {
    void success();

    void failure(BleMessageEnum bme);
}
