/*
 * Unchecked exception that carries only a caller-supplied message.
 */
package com.talmerel.home.aliyun;

public class WakeupDeviceException extends RuntimeException{

    public WakeupDeviceException(String message){
        super(message);
    }
}
