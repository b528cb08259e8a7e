/*
 * Names the key scenes by the integer value each one is identified with, from 1 to 5.
 */
package com.talmerel.home.enums;

public enum MkeySceneEnum {

    HOME_COMMON_KEY(1),     //家庭共享子钥匙

    MY_KEY(2),      //用户自己的钥匙

    DEVICE_KEY(3),  //设备精细授权的子钥匙

    MY_CREATOR(4),      //用户自己的创建者钥匙

    MY_RECEIVER(5),     //用户自己的接收者钥匙

    ;

    MkeySceneEnum(int value){
        this.value = value;
    }
    private final int value;

    public int getValue() {
        return value;
    }
}
