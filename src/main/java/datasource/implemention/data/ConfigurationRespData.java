/*
 * Response bean that carries a ConfigurationData payload in its model field, which getModel
 * returns as null until setModel stores a value.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.ConfigurationData;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ConfigurationRespData extends BaseDataBean implements IMTOPDataObject {
    private ConfigurationData model;

    public ConfigurationData getModel() {
        return model;
    }

    public void setModel(ConfigurationData model) {
        this.model = model;
    }
}
