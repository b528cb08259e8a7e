/* Stand-in for the Aliyun linksdk connectsdk (not served): base class of the API request beans. */
package com.aliyun.alink.linksdk.connectsdk;

public class BaseApiRequest {
}
