/* Stand-in for the Getui push SDK (not served): initialize registers the app and generates its client id, which is
 * then handed to the app's GTIntentService subclass (found among the services its manifest declares). A test
 * delivers a pass-through message with sendTransmitMessage. */
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
        if (clientId == null) clientId = UUID.randomUUID().toString().replace("-", "");
        final String cid = clientId;
        dispatch(s -> {
            s.onReceiveServicePid(this.context, Process.myPid());
            s.onReceiveOnlineState(this.context, true);
            s.onReceiveClientId(this.context, cid);
        });
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /** Delivers a pass-through message to the app's GTIntentService; false when push is not initialized or no such service is declared. */
    public static boolean sendTransmitMessage(String payload) {
        return INSTANCE.dispatch(s -> s.onReceiveMessageData(INSTANCE.context, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8))));
    }

    private interface Call {
        void on(GTIntentService service);
    }

    private boolean dispatch(Call call) {
        Class<? extends GTIntentService> type = serviceClass();
        if (type == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // A fresh instance built by reflection, not a service the system started, so use
                // the passed context rather than the service itself.
                call.on(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return true;
    }

    private Class<? extends GTIntentService> serviceClass() {
        if (context == null) return null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) return null;
            for (ServiceInfo s : info.services) {
                try {
                    Class<?> c = Class.forName(s.name);
                    if (GTIntentService.class.isAssignableFrom(c)) return c.asSubclass(GTIntentService.class);
                } catch (ClassNotFoundException ignored) {
                    // a declared service that is not in the build
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }
}
