/* Stand-in for the Aliyun IoT AEP SDK (not served): the Application base class IoTSmart.init expects. */
package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

public class AApplication extends Application {
}
