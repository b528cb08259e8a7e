/* Stand-in for the Aliyun IoT AEP SDK (not served): the IoT credential of the account LoginBusiness logged into. */
package com.aliyun.iot.aep.sdk.credential;

import android.content.Context;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

/**
 * The credential refresh answers at once on the calling thread from the logged-in identity, with
 * no token or expiry, whereas the SDK fetches the credential over the network.
 */
public interface IotCredentialManager {

    interface IoTCredentialListener {
        void onRefreshIoTCredentialSuccess(IoTCredentialData data);

        void onRefreshIoTCredentialFailed(IoTCredentialManageError error);
    }

    class IoTCredentialManageError {
        public int errorCode;
        public String detail;

        public IoTCredentialManageError(int errorCode, String detail) {
            this.errorCode = errorCode;
            this.detail = detail;
        }

        @Override
        public String toString() {
            return "IoTCredentialManageError{errorCode=" + errorCode + ", detail='" + detail + "'}";
        }
    }

    class IoTCredentialManageImpl {
        private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();

        public static IoTCredentialManageImpl getInstance(Context context) {
            return INSTANCE;
        }

        public void asyncRefreshIoTCredential(IoTCredentialListener listener) {
            String identity = StandInCloud.currentIdentity();
            if (identity == null) {
                listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(401, "not logged in"));
                return;
            }
            IoTCredentialData data = new IoTCredentialData();
            data.identity = identity;
            listener.onRefreshIoTCredentialSuccess(data);
        }
    }
}
