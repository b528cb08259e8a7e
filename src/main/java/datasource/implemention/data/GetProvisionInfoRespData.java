/*
 * Response bean whose model field holds a ProvisionInfo; getModel returns null until setModel has
 * been called with a value.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.ProvisionInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetProvisionInfoRespData extends BaseDataBean implements IMTOPDataObject {
    private ProvisionInfo model;

    public ProvisionInfo getModel() {
        return model;
    }

    public void setModel(ProvisionInfo model) {
        this.model = model;
    }
}
