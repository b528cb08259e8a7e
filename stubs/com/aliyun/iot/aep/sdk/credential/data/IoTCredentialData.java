/* Stand-in for the Aliyun IoT AEP SDK (not served): credential of the logged-in account. */
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String identity;
}
