package com.talmerel.arch.net.base;

/**
 * Envelope of an API reply: code 0 means success, msg the server's message, data the payload.
 */
public class Response<T> {
    /**
     * Boxed Integer, null when the reply has no code; compare with equals, since unboxing null
     * throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private T data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
