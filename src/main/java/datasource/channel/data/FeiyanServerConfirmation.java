/*
 * Holds a server confirmation string from a response and turns it into a ServerConfirmation bean.
 */
package datasource.channel.data;

import com.aliyun.alink.linksdk.connectsdk.BaseApiResponse;

import datasource.bean.ServerConfirmation;

public class FeiyanServerConfirmation extends BaseApiResponse {

    private String serverConfirmation;

    public String getServerConfirmation() {
        return serverConfirmation;
    }

    public void setServerConfirmation(String serverConfirmation) {
        this.serverConfirmation = serverConfirmation;
    }

    /**
     * Builds a new bean on every call and copies in the current string, null included if none was
     * set. Later calls to setServerConfirmation here do not change beans already returned.
     */
    public ServerConfirmation convert2ServerConfirmation() {
        ServerConfirmation serverConfirmation = new ServerConfirmation();
        serverConfirmation.setServerConfirmation(getServerConfirmation());
        return serverConfirmation;
    }
}
