/*
 * Holds a response to a downstream control request: a flag for whether the report succeeded and a
 * list of control protocols. Each is read and written through plain accessors with no checks.
 */
package datasource.channel.data;

import com.aliyun.alink.linksdk.connectsdk.BaseApiResponse;

import datasource.bean.ControlProtocol;

import java.util.List;

public class DownStreamControlData extends BaseApiResponse {


    /**
     * reportResult : true
     * downControlProtocols : [{}]
     */

    private boolean reportResult;
    /**
     * The setter keeps the given list reference as is. The getter returns null if the list was
     * never set, so callers must handle that.
     */
    private List<ControlProtocol> downControlProtocols;

    public boolean isReportResult() {
        return reportResult;
    }

    public void setReportResult(boolean reportResult) {
        this.reportResult = reportResult;
    }

    public List<ControlProtocol> getDownControlProtocols() {
        return downControlProtocols;
    }

    public void setDownControlProtocols(List<ControlProtocol> downControlProtocols) {
        this.downControlProtocols = downControlProtocols;
    }
}
