/*
 * Request object naming the getListDeviceBaseInfoWithStatus API at version 1.0. Its NEED_ECODE and
 * NEED_SESSION flags both start true, and its authInfo string starts null. All five values are
 * plain mutable fields with getters and setters, so each instance can have its own settings.
 */
package datasource.implemention.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotGetListDeviceBaseInfoWithStatusRequest implements IMTOPDataObject {
    /**
     * An instance field rather than a constant, so setAPI_NAME changes the name for this object
     * only.
     */
    private String API_NAME = "mtop.alibaba.aicloud.device.getListDeviceBaseInfoWithStatus";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Starts null and is changed only through setAuthInfo.
     */
    private String authInfo = null;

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
