/*
 * Response bean that carries a ConfigurationData model, the same payload type used by
 * ConfigurationRespData, with plain get and set access.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.ConfigurationData;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotProvisionCompleteRespData extends BaseDataBean implements IMTOPDataObject {

    private ConfigurationData model;

    public ConfigurationData getModel() {
        return model;
    }

    public void setModel(ConfigurationData model) {
        this.model = model;
    }

}
