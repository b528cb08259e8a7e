/*
 * Describes a POST request that reports the status of devices. It holds the API name, path and
 * version values together with the status list, which is carried as one string.
 */
package datasource.channel.reqeust;

import com.aliyun.alink.linksdk.connectsdk.BaseApiRequest;

public class ReportDevicesStatusRequest extends BaseApiRequest {

    private String REQUEST_METHOD = "POST";
    private String MTOP_API_NAME = "mtop.alibaba.aicloud.iot.reportDevicesStatusLis";
    private String MTOP_VERSION = "1.0";
    private boolean MTOP_NEED_ECODE = false;
    private boolean MTOP_NEED_SESSION = false;
    private String API_HOST = "";
    private String API_PATH = "/living/device/bt/status/report";
    private String API_VERSION = "1.0.1";

    /**
     * Starts as null, so the status list is absent until setDevicesStatusList is called. The
     * string is stored as given, with no parsing or checks.
     */
    private String devicesStatusList = null;


    public String getDevicesStatusList() {
        return devicesStatusList;
    }

    public void setDevicesStatusList(String devicesStatusList) {
        this.devicesStatusList = devicesStatusList;
    }

}
