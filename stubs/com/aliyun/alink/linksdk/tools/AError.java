/* Stand-in for the Aliyun linksdk tools (not served): an error with code and message. */
package com.aliyun.alink.linksdk.tools;

public class AError {
    private int code;
    private String msg;

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "AError{code=" + code + ", msg='" + msg + "'}";
    }
}
