/*
 * Response bean whose model is a list of CustomGroupControllModel entries; the list reference is
 * stored and returned as is, and it is null until set.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.CustomGroupControllModel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotCustomGroupControllRespData extends BaseDataBean implements IMTOPDataObject {

    private List<CustomGroupControllModel> model;

    public List<CustomGroupControllModel> getModel() {
        return model;
    }

    public void setModel(List<CustomGroupControllModel> model) {
        this.model = model;
    }
}
