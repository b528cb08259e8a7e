/*
 * Serves as the base of the typed reply results; subclasses add each command's own fields.
 * toString prints only these three base fields, so subclass data does not appear in it.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Result of one BLE operation: success flag, the lock's status code and its message.
 */
public class BleResult {

    private boolean success;

    /**
     * Because code is a primitive int, it reads 0 and success reads false when a parser never sets
     * them.
     */
    private int code;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BleResult{success=" + success + ", code=" + code + ", message='" + message + "'}";
    }
}
