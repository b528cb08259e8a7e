/*
 * Holds a device id, a device type, an operateAll flag and a list of Sigmesh entries, each with a
 * plain getter and setter.
 */
package datasource.bean;

import java.util.List;

public class ControlProtocol {
    private String devId;
    private String deviceType;
    /**
     * Primitive boolean, so it reads false when never set, while the reference fields read null.
     */
    private boolean operateAll;
    private List<Sigmesh> sigmesh;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isOperateAll() {
        return operateAll;
    }

    public void setOperateAll(boolean operateAll) {
        this.operateAll = operateAll;
    }

    public List<Sigmesh> getSigmesh() {
        return sigmesh;
    }

    public void setSigmesh(List<Sigmesh> sigmesh) {
        this.sigmesh = sigmesh;
    }
}
