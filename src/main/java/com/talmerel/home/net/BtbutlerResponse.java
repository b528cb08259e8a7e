package com.talmerel.home.net;

import lombok.Data;

/**
 * Envelope for every API reply: code 0 means success, data holds the payload.
 */
@Data
public class BtbutlerResponse<T> {
    /**
     * @see #getCode()
     */
    private Integer code;
    /**
     * @see #getMsg()
     */
    private String msg;
    /**
     * @see #getData()
     */
    private T data;

    /**
     * 返回码
     *
     * @return code 0成功 其他失败
     */
    public Integer getCode() {
        // Boxed Integer, so it can be null when the reply omits the field.
        return code;
    }

    /**
     * 返回提示语句
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 返回的数据。<br/>
     * <p>
     * 如果返回的是一个type为 T 的类型,则使用此方法
     *
     * @return data 内容
     */
    public T getData() {
        return data;
    }

}
