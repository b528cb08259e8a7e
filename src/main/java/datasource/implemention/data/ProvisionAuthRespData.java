/*
 * Response bean with a boxed Boolean model, so getModel can return null as well as true or false,
 * and unboxing an unset value throws.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProvisionAuthRespData extends BaseDataBean implements IMTOPDataObject {
    private Boolean model;

    public Boolean getModel() {
        return model;
    }

    public void setModel(Boolean model) {
        this.model = model;
    }
}
