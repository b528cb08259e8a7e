/*
 * Response bean whose model maps String keys to GenieBoxOnlineStatus values; the map is stored and
 * returned by reference, and getModel yields null until setModel supplies one.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.implemention.model.GenieBoxOnlineStatus;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotGetListDeviceBaseInfoWithStatusRespData extends BaseDataBean implements IMTOPDataObject {
    private Map<String, GenieBoxOnlineStatus> model;

    public Map<String, GenieBoxOnlineStatus> getModel() {
        return model;
    }

    public void setModel(Map<String, GenieBoxOnlineStatus> model) {
        this.model = model;
    }
}
