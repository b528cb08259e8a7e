/*
 * Serializable holder for a Bundle, a GFragment subclass, an iotId string and a deviceId, with
 * accessors generated by Lombok's @Data.
 */
package com.talmerel.home.event;

import android.os.Bundle;

import com.dalbezo.arch.fragment.GFragment;

import java.io.Serializable;

import lombok.Data;

@Data
public class SpyholeReceiveEvent implements Serializable {
    private Bundle bundle;
    private Class<? extends GFragment<?, ?>> fragment;
    private String iotId;
    private Long deviceId;

    /**
     * Sets fragment and bundle in one call and leaves iotId and deviceId unchanged.
     */
    public void startFragmentWithParams(Class<? extends GFragment<?, ?>> fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }
}
