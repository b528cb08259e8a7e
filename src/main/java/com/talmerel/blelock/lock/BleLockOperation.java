/*
 * Describes one pending lock command: its type, a factory for the outgoing data units and a typed
 * result callback, bound to the LockCoreImpl that runs it.
 */
package com.talmerel.blelock.lock;

import com.talmerel.blelock.lock.callback.BleLockCallback;
import com.talmerel.blelock.lock.enums.OperationTypeEnum;

import java.util.List;

public class BleLockOperation<T> {
    private final LockCoreImpl lockCore;
    private OperationTypeEnum operationType;
    private BleLockCallback<T> callback;
    private SendData sendData;

    public BleLockOperation(LockCoreImpl lockCore) {
        this.lockCore = lockCore;
    }

    public BleLockCallback<T> getCallback() {
        return callback;
    }

    public void setCallback(BleLockCallback<T> callback) {
        this.callback = callback;
        // Setting the callback is the trigger: the operation goes to lockCore at once, so set the
        // operation type and send data before this call.
        lockCore.doOperation(this);
    }

    public SendData getSendData() {
        return sendData;
    }

    public void setSendData(SendData sendData) {
        this.sendData = sendData;
    }

    public OperationTypeEnum getOperationType() {
        return operationType;
    }

    public void setOperationType(OperationTypeEnum operationType) {
        this.operationType = operationType;
    }


    /**
     * Builds the list of SingleDataInfo units to send for this operation.
     */
    public interface SendData {
        List<SingleDataInfo> create();
    }
}
