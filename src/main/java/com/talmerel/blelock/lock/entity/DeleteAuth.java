/*
 * A mutable holder naming one authorization to remove by id, mode and type. It is the argument
 * that deleteAuthSendData receives.
 */
package com.talmerel.blelock.lock.entity;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;

public class DeleteAuth {

    /**
     * This field defaults to 0 until set. The two enum fields stay null if never assigned.
     */
    private int authId;
    private AuthModeEnum authMode;
    private AuthTypeEnum authType;

    public int getAuthId() {
        return authId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public AuthModeEnum getAuthMode() {
        return authMode;
    }

    public void setAuthMode(AuthModeEnum authMode) {
        this.authMode = authMode;
    }

    public AuthTypeEnum getAuthType() {
        return authType;
    }

    public void setAuthType(AuthTypeEnum authType) {
        this.authType = authType;
    }
}
