/* Stand-in for the Aliyun devicecenter provisioning SDK (not served): a provisioning step; message() carries its data. */
package com.aliyun.alink.business.devicecenter.api.add;

public class ProvisionStatus {
    public static final ProvisionStatus QR_PROVISION_READY = new ProvisionStatus(1, "qr provision ready");

    private final int code;
    private String message;

    ProvisionStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String message() {
        return message;
    }

    ProvisionStatus setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return "ProvisionStatus{code=" + code + ", message='" + message + "'}";
    }
}
