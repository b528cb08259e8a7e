/*
 * Response bean that pairs a primitive boolean model with an extensions object of type
 * DeleteDeviceRespDataExtends. Because model is a primitive, it reads false when never set, so an
 * unset result looks the same as an explicit false. The extensions field starts null and is only
 * changed by setExtensions.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.DeleteDeviceRespDataExtends;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotDeleteDeviceRespData extends BaseDataBean implements IMTOPDataObject {

    private boolean model;

    private DeleteDeviceRespDataExtends extensions;

    public boolean getModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

    public DeleteDeviceRespDataExtends getExtensions() {
        return extensions;
    }

    public void setExtensions(DeleteDeviceRespDataExtends extensions) {
        this.extensions = extensions;
    }

    /**
     * Plain holder for a net key index, a device key string and a primary unicast address; when
     * unset, the two ints read 0 and the string reads null.
     */
    public static class Extensions {
        private int netKeyIndex;
        private String deviceKey;
        private int primaryUnicastAddress;

        public int getNetKeyIndex() {
            return netKeyIndex;
        }

        public void setNetKeyIndex(int netKeyIndex) {
            this.netKeyIndex = netKeyIndex;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public int getPrimaryUnicastAddress() {
            return primaryUnicastAddress;
        }

        public void setPrimaryUnicastAddress(int primaryUnicastAddress) {
            this.primaryUnicastAddress = primaryUnicastAddress;
        }
    }
}
