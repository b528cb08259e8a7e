/* Stand-in for the Aliyun devicecenter provisioning SDK (not served): an error code with message. */
package com.aliyun.alink.business.devicecenter.base;

public class DCErrorCode {
    public String code;
    public String msg;

    public DCErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "DCErrorCode{code='" + code + "', msg='" + msg + "'}";
    }
}
