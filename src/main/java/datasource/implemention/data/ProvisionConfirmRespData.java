/*
 * Response bean whose model holds a ServerConfirmation; getModel returns the same reference that
 * was passed to setModel, or null until one is set.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.ServerConfirmation;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProvisionConfirmRespData extends BaseDataBean implements IMTOPDataObject {

    private ServerConfirmation model;

    public ServerConfirmation getModel() {
        return model;
    }

    public void setModel(ServerConfirmation model) {
        this.model = model;
    }
}
