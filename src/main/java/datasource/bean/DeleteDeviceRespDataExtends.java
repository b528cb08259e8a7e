/*
 * Serializable holder for an integer net key index, a string device key and an integer primary
 * unicast address, with plain accessors.
 */
package datasource.bean;

import java.io.Serializable;

public class DeleteDeviceRespDataExtends implements Serializable{
    /**
     * The two int fields default to 0 when never set, while deviceKey defaults to null.
     */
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
