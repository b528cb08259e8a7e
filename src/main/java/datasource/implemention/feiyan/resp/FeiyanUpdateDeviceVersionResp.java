/*
 * Extends BaseApiResponse with one String data field that is set at construction and can be
 * replaced later through setData.
 */
package datasource.implemention.feiyan.resp;

import com.aliyun.alink.linksdk.connectsdk.BaseApiResponse;

public class FeiyanUpdateDeviceVersionResp extends BaseApiResponse {
    private String data;

    public FeiyanUpdateDeviceVersionResp(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
