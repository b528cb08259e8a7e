/*
 * Holds the GET_AUTH reply from IAnalyzer.getAuthAnalytic; authIds lists the registered permission
 * IDs and is null until set.
 */
package com.talmerel.blelock.lock.entity.result;

import java.util.List;

/**
 * Description: 获取已注册权限ID返回结果
 */
public class GetAuthBleResult extends BleResult {

    private List<Integer> authIds;

    public List<Integer> getAuthIds() {
        return authIds;
    }

    public void setAuthIds(List<Integer> authIds) {
        this.authIds = authIds;
    }
}
