/* Stand-in for the Aliyun devicecenter provisioning SDK (not served): a device being provisioned or found. */
package com.aliyun.alink.business.devicecenter.api.add;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String productKey;
    public String deviceName;
    public String token;
    public String linkType;
}
