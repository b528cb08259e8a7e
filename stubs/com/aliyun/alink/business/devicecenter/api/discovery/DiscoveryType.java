/* Stand-in for the Aliyun devicecenter provisioning SDK (not served): kinds of device discovery. */
package com.aliyun.alink.business.devicecenter.api.discovery;

public enum DiscoveryType {
    LOCAL_ONLINE_DEVICE
}
