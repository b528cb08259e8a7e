package com.talmerel.blelock.lock.entity.result;

/**
 * 创建授权密钥 返回结果
 */
public class CreateAuthKeyResult extends BleResult {

}
