/*
 * Response bean whose model is a nested Extensions object wrapping a list of Sigmesh entries,
 * reached through getModel().getSigmesh(), so either level may be null.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.Sigmesh;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IoTWakeUpData extends BaseDataBean implements IMTOPDataObject {
    private Extensions model;

    public void setModel(Extensions model) {
        this.model = model;
    }

    public Extensions getModel() {
        return model;
    }

    /**
     * Holder for the Sigmesh list; setSigmesh stores the given list reference directly, without
     * copying it.
     */
    public static class Extensions {
        private List<Sigmesh> sigmesh;

        public List<Sigmesh> getSigmesh() {
            return sigmesh;
        }

        public void setSigmesh(List<Sigmesh> sigmesh) {
            this.sigmesh = sigmesh;
        }
    }
}
