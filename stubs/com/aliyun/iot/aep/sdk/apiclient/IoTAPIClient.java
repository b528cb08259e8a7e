/* Stand-in for the Aliyun IoT AEP SDK (not served): sends each request to the in-memory StandInCloud and answers
 * from what it keeps (bound devices, shares, switches, firmware, records). */
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class IoTAPIClient {

    IoTAPIClient() {
    }

    public void send(IoTRequest request, IoTCallback callback) {
        Object[] r;
        try {
            // Calls back before send returns, unlike the SDK's network client.
            r = StandInCloud.call(request.getPath(), request.getParams());
        } catch (RuntimeException e) {
            callback.onFailure(request, e);
            return;
        }
        int code = (Integer) r[0];
        callback.onResponse(request, code == 200 ? new IoTResponse(code, r[1], "success") : new IoTResponse(code, null, (String) r[1]));
    }
}
