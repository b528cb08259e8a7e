/*
 * Keeps a per-device status cache keyed by iot id and refreshes it from the cloud. getStatus
 * answers at once from the cache, seeding OFFLINE for an unseen id, and starts a /thing/status/get
 * request. cacheStatus parses the response, and the result is posted on the EventBus under a fixed
 * tag. Callers that need the fresh value listen for that event instead of relying on the return
 * value.
 */
package com.talmerel.home.aliyun;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalbezo.arch.net.base.XApi;
import com.dalbezo.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

public class AliyunDevice {

    private final Map<String, DeviceStatus> deviceStatusMap = new HashMap<>();

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final AliyunDevice instance = new AliyunDevice();
    }

    public static AliyunDevice getInstance() {
        return InstanceHolder.instance;
    }

    public DeviceStatus getStatus(String iotId) {
        if (!deviceStatusMap.containsKey(iotId)) {
            DeviceStatus deviceStatus = new DeviceStatus();
            deviceStatus.setIotId(iotId);
            deviceStatus.setStatus(DeviceStatusEnum.OFFLINE);
            deviceStatusMap.put(iotId, deviceStatus);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/thing/status/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.4")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance().request(builder.build())
                .compose(XApi.getScheduler())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object value) {
                        DeviceStatus deviceStatus = cacheStatus(iotId, value);
                        EventBus.getDefault().post("EVENT_TAG_ALIYUN_DEVICE_STATUS", deviceStatus);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the posted status carries only the id and the error message.
                        // Its status stays null, so isSuccess() is false, and the cache is left
                        // unchanged.
                        DeviceStatus deviceStatus = new DeviceStatus();
                        deviceStatus.setIotId(iotId);
                        deviceStatus.setMessage(t.getMessage());
                        EventBus.getDefault().post("EVENT_TAG_ALIYUN_DEVICE_STATUS", deviceStatus);
                    }
                });
        // Returns what is cached at this point, not the result of the request started above.
        return deviceStatusMap.get(iotId);
    }

    public DeviceStatus cacheStatus(String iotId, Object message) {
        // Expects the response to be a JSON object with an integer status field; if that field is
        // missing, get returns null and the next call throws.
        JsonObject jsonObject = new Gson().fromJson(message.toString(), JsonObject.class);
        Integer data = jsonObject.get("status").getAsInt();
        DeviceStatus deviceStatus = new DeviceStatus();
        deviceStatus.setIotId(iotId);
        // A code outside 0, 1, 3 and 8, such as 2, parses to null, and that null status is still
        // cached.
        deviceStatus.setStatus(DeviceStatusEnum.parse(data));
        deviceStatusMap.put(iotId, deviceStatus);
        return deviceStatus;
    }

    @Data
    public static class DeviceStatus implements Serializable {

        private String iotId;

        private DeviceStatusEnum status;

        private String message;

        public boolean isSuccess() {
            return status != null;
        }

    }
}
