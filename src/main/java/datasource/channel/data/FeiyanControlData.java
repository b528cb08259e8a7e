/*
 * Holds a control response for one device: an operate-all flag, a device type, a device id and a
 * list of sigmesh entries. Reading the list links the stored device id to it.
 */
package datasource.channel.data;

import com.aliyun.alink.linksdk.connectsdk.BaseApiResponse;

import datasource.bean.Sigmesh;

import java.util.List;

public class FeiyanControlData extends BaseApiResponse {


    /**
     * operateAll : true
     * sigmesh : [{}]
     */

    private boolean operateAll;
    private List<Sigmesh> sigmesh;
    private String deviceType;
    private String devId;

    public boolean isOperateAll() {
        return operateAll;
    }

    public void setOperateAll(boolean operateAll) {
        this.operateAll = operateAll;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSigmesh(List<Sigmesh> sigmesh) {
        this.sigmesh = sigmesh;
    }

    /**
     * Each read overwrites the first entry's id with the current devId, so setDevId must run
     * before getSigmesh for that entry to carry the right id. A null or empty list is returned
     * unchanged, and later entries are never touched.
     */
    public List<Sigmesh> getSigmesh() {
        // the first sigmesh entry carries this device's id
        if (sigmesh != null && sigmesh.size() > 0)
            sigmesh.get(0).setDevId(devId);
        return sigmesh;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
