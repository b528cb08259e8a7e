/*
 * Response bean with a String model and an Extensions object that carries a list of Sigmesh
 * entries. The two fields are set independently and either may be null, so code reading
 * getExtensions().getSigmesh() must check each level.
 */
package datasource.implemention.data;

import com.alibaba.ailabs.tg.mtop.data.BaseDataBean;

import datasource.bean.Sigmesh;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IotDeviceControlRespData extends BaseDataBean implements IMTOPDataObject {
    private String model;
    private Extensions extensions;

    public String getModel() {
        return model;
    }

    public Extensions getExtensions() {
        return extensions;
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Nested holder for the Sigmesh list; setSigmesh keeps the given list reference rather than a
     * copy.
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
