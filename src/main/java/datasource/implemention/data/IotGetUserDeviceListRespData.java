/*
 * Response bean that holds a list of IotDeviceInfo as its model; an unset model is null rather
 * than an empty list.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.IotDeviceInfo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotGetUserDeviceListRespData extends BaseDataBean implements IMTOPDataObject {

    private List<IotDeviceInfo> model;

    public List<IotDeviceInfo> getModel() {
        return model;
    }

    public void setModel(List<IotDeviceInfo> model) {
        this.model = model;
    }
}
