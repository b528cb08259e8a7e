/*
 * Mutable outcome of an Aliyun operation: the execute type fixed at construction, a success flag,
 * a message and an optional value. The result flag stays null until success, fail or timeout is
 * called; timeout is fail with a fixed text.
 */
package com.talmerel.home.aliyun;

import lombok.Data;

@Data
public class AliyunResult {

    private Boolean result;

    private String message;

    private ExecuteTypeEnum executeType;

    private Object value;

    public AliyunResult(ExecuteTypeEnum executeType) {
        this.executeType = executeType;
    }

    public void success() {
        result = true;
        message = "操作成功";
    }

    public void success(Object value) {
        success();
        this.value = value;
    }

    public void fail(String message) {
        result = false;
        this.message = message;
    }

    public void timeout() {
        fail("操作超时");
    }

}
