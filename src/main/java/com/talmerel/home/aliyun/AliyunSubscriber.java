/*
 * Unpacks each AliyunResult by storing its execute type, then calling onSuccess with the value
 * when result is true, or onError with the message wrapped in a RuntimeException.
 */
package com.talmerel.home.aliyun;

import io.reactivex.rxjava3.internal.subscribers.BlockingBaseSubscriber;

import lombok.Getter;

public abstract class AliyunSubscriber extends BlockingBaseSubscriber<AliyunResult> {

    @Getter
    public ExecuteTypeEnum executeType;

    @Override
    public void onNext(AliyunResult aliyunResult) {
        executeType = aliyunResult.getExecuteType();
        // A result flag that was never set is null, and unboxing it here throws.
        if (aliyunResult.getResult()) {
            onSuccess(aliyunResult.getValue());
        } else {
            onError(new RuntimeException(aliyunResult.getMessage()));
        }
    }

    public abstract void onSuccess(Object value);

}
