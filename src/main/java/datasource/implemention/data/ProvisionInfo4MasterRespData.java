/*
 * Response bean whose model holds a ProvisionInfo4Master value, exposed through a plain getter and
 * setter and null until a value is set.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.ProvisionInfo4Master;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProvisionInfo4MasterRespData extends BaseDataBean implements IMTOPDataObject {

    private ProvisionInfo4Master model;

    public ProvisionInfo4Master getModel() {
        return model;
    }

    public void setModel(ProvisionInfo4Master model) {
        this.model = model;
    }
}
