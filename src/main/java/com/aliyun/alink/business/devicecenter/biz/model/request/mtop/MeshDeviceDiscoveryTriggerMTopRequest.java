/*
 * MTOP wrapper for the mesh gateway discovery trigger. Its request data comes from
 * MeshDeviceDiscoveryTriggerRequest, and it adds the MTOP call settings: API name, version, two
 * flags and an auth string. These start with the values set here and can be changed by their
 * setters.
 */
package com.aliyun.alink.business.devicecenter.biz.model.request.mtop;

import com.aliyun.alink.business.devicecenter.biz.model.request.MeshDeviceDiscoveryTriggerRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MeshDeviceDiscoveryTriggerMTopRequest extends MeshDeviceDiscoveryTriggerRequest implements
        IMTOPDataObject {

    private String API_NAME = "mtop.alibaba.ai.IotAppService.triggerGatewayDiscovery";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * The auth string starts empty. setAuthInfo stores any value, null included, and getAuthInfo
     * returns it unchanged.
     */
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
