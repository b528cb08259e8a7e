/*
 * Wraps a single Data object that holds a device id, a device type, an operateAll flag and a
 * Sigmesh list. The Data getter for the list also writes its own devId into the list's first
 * entry, so reading the list changes that entry.
 */
package datasource.bean;

import java.io.Serializable;
import java.util.List;

public class CustomGroupControllModel {
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private Data data;

    public static class Data implements Serializable {
        public boolean isOperateAll() {
            return operateAll;
        }

        public void setOperateAll(boolean operateAll) {
            this.operateAll = operateAll;
        }

        private boolean operateAll;
        private String devId;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        private String deviceType;

        public void setSigmesh(List<Sigmesh> sigmesh) {
            this.sigmesh = sigmesh;
        }

        private List<Sigmesh> sigmesh;

        /**
         * Runs on every call, so any devId set directly on the first entry is overwritten, and a
         * null or empty list is returned untouched.
         */
        public List<Sigmesh> getSigmesh() {
            // The first entry carries this group's device id
            if (sigmesh != null && sigmesh.size() > 0) {
                sigmesh.get(0).setDevId(devId);
            }
            return sigmesh;
        }


        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }



    }
}
