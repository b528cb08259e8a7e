/* Stand-in for a request bean of the Aliyun devicecenter SDK (not served): base of the project's mtop ProvisionSLBMTopRequest. */
package com.aliyun.alink.business.devicecenter.biz.model.request;

import com.aliyun.alink.linksdk.connectsdk.BaseApiRequest;

public class ProvisionSLBRequest extends BaseApiRequest {
}
