package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取猫眼名称返回结果
 */
public class GetSpyholeNameResult extends BleResult {

}
