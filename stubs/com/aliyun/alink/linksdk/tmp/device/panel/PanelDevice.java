/* Stand-in for the Aliyun linksdk thing-model panel (not served): reads and writes the device's properties and runs
 * its services in the shared StandInCloud store, so what is set is what is got back. */
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.iot.aep.sdk.StandInCloud;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class PanelDevice {
    private final String iotId;
    private boolean init;

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    public String getIotId() {
        return iotId;
    }

    public boolean isInit() {
        return init;
    }

    /**
     * This stub calls the callback on the calling thread before returning, with no network round
     * trip; the SDK's panel calls reach the device or cloud and answer later.
     */
    public void init(Context context, IPanelCallback callback) {
        AError error = check();
        init = error == null;
        callback.onComplete(init, error);
    }

    public void uninit() {
        init = false;
    }

    public void getProperties(IPanelCallback callback) {
        AError error = check();
        if (error != null) {
            callback.onComplete(false, error);
            return;
        }
        synchronized (StandInCloud.class) {
            callback.onComplete(true, answer(StandInCloud.device(iotId).props.deepCopy()));
        }
    }

    public void setProperties(String params, IPanelCallback callback) {
        AError error = check();
        if (error != null) {
            callback.onComplete(false, error);
            return;
        }
        JsonObject items = JsonParser.parseString(params).getAsJsonObject().getAsJsonObject("items");
        synchronized (StandInCloud.class) {
            StandInCloud.Device d = StandInCloud.device(iotId);
            for (Map.Entry<String, com.google.gson.JsonElement> e : items.entrySet()) d.setProperty(e.getKey(), e.getValue());
        }
        callback.onComplete(true, answer(new JsonObject()));
    }

    public void invokeService(String params, IPanelCallback callback) {
        AError error = check();
        if (error != null) {
            callback.onComplete(false, error);
            return;
        }
        JsonObject call = JsonParser.parseString(params).getAsJsonObject();
        JsonObject args = call.has("args") && call.get("args").isJsonObject() ? call.getAsJsonObject("args") : new JsonObject();
        String identifier = call.get("identifier").getAsString();
        JsonObject out;
        try {
            out = StandInCloud.invoke(StandInCloud.device(iotId), identifier, args);
        } catch (IllegalStateException e) {
            callback.onComplete(false, new AError(6300, e.getMessage()));
            return;
        }
        if (out == null) {
            callback.onComplete(false, new AError(6208, "service not found: " + identifier));
        } else {
            callback.onComplete(true, answer(out));
        }
    }

    /** Null when the logged-in account may reach the device and the device is online. */
    private AError check() {
        String identity = StandInCloud.currentIdentity();
        if (identity == null) return new AError(401, "not logged in");
        StandInCloud.Device d = StandInCloud.device(iotId);
        if (!d.reachableBy(identity)) return new AError(2403, "identity has no permission to the device");
        if (d.status != 1) return new AError(9201, "device offline");
        return null;
    }

    private static String answer(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        o.addProperty("msg", "success");
        return o.toString();
    }
}
