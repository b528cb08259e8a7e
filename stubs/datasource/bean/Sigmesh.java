/* Stand-in for a bean of the Genie mesh SDK (not served) missing from the project's datasource island: the sigmesh
 * payload of a control message; its callers set the device id. */
package datasource.bean;

import java.io.Serializable;

public class Sigmesh implements Serializable {
    private String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
