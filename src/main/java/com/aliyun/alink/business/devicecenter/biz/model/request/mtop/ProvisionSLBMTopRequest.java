/*
 * MTOP form of the load-balance request for discovered devices. It inherits its payload from
 * ProvisionSLBRequest and adds the MTOP API name, version, two boolean flags and an auth string.
 * Each of these is set in its initialiser and exposed through a getter and setter.
 */
package com.aliyun.alink.business.devicecenter.biz.model.request.mtop;

import com.aliyun.alink.business.devicecenter.biz.model.request.ProvisionSLBRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProvisionSLBMTopRequest extends ProvisionSLBRequest implements
        IMTOPDataObject {

    /**
     * Each instance starts with this API name. setAPI_NAME replaces it on that instance only,
     * because the field is per object rather than static.
     */
    private String API_NAME = "mtop.alibaba.ai.IotAppService.loadBalanceDiscoveredDevicesV2";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    private String authInfo = "";

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
