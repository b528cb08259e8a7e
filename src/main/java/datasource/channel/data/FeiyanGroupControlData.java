/*
 * Holds a group control response: an operate-all flag, a device type and a list of sigmesh
 * entries, all read and written through plain accessors.
 */
package datasource.channel.data;

import com.aliyun.alink.linksdk.connectsdk.BaseApiResponse;

import datasource.bean.Sigmesh;

import java.util.List;

public class FeiyanGroupControlData extends BaseApiResponse {

    /**
     * operateAll : true
     * sigmesh : [{}]
     */

    private boolean operateAll;
    /**
     * Unlike the single-device control data, there is no device id here. The getter returns this
     * list exactly as stored, without changing any entry.
     */
    private List<Sigmesh> sigmesh;
    private String deviceType;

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

    public List<Sigmesh> getSigmesh() {
        return sigmesh;
    }

}
