/* Stand-in for the Aliyun linksdk connectsdk (not served): base class of the API response beans. */
package com.aliyun.alink.linksdk.connectsdk;

public class BaseApiResponse {
}
