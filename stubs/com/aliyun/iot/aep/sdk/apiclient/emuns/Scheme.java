/* Stand-in for the Aliyun IoT AEP SDK (not served): request scheme. */
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme {
    HTTP, HTTPS
}
