/*
 * Caches device details taken from successful responses in three MMKV stores and reads them back
 * by id. processing walks lists recursively. For each Device it stores the deviceId-to-iotId
 * mapping in both directions, plus the role and the function flag. A field that is null or empty
 * is skipped. The getters read those stores, and role strings are turned into DeviceRoleEnum
 * values by DeviceRoleEnum.parse.
 */
package com.talmerel.home.net;

import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.response.Device;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BthomePretreatment {
    public static String getIotIdByDeviceId(Long deviceId) {
        MMKV kv = MMKV.mmkvWithID("BTHOME_LOCK_IOT_MAPPING");
        // Keys in every store are the device id written as a decimal string, for example "42".
        return kv.decodeString(String.valueOf(deviceId));
    }

    public static Long getDeviceIdByIotId(String iotId) {
        MMKV kv = MMKV.mmkvWithID("BTHOME_LOCK_IOT_MAPPING");
        // Reads the reverse half of the mapping written by createDeviceIdAndIotIdMapping, where
        // the iotId is the key and the value is a long.
        return kv.decodeLong(iotId);
    }

    public static DeviceRoleEnum getRoleByDeviceId(Long deviceId) {
        MMKV kv = MMKV.mmkvWithID("BTHOME_LOCK_ROLE");
        return DeviceRoleEnum.parse(kv.decodeString(String.valueOf(deviceId)));
    }

    public static DeviceRoleEnum getRoleByIotId(String iotId) {
        // Chains the reverse mapping into the role lookup, so it finds a role only when both the
        // mapping and the role were cached.
        return getRoleByDeviceId(getDeviceIdByIotId(iotId));
    }

    public static String getFunctionFlagByDeviceId(Long deviceId) {
        MMKV kv = MMKV.mmkvWithID("BTHOME_LOCK_FUNCTION_FLAG");
        return kv.decodeString(String.valueOf(deviceId));
    }

    public static void processing(Object object) {

        // The List overload calls back into this method, so nested lists and lists of Devices are
        // handled at any depth.
        if (object instanceof List) {
            processing((List<?>) object);
        }

        if (object instanceof Device) {
            Device device = (Device) object;
            createDeviceIdAndIotIdMapping(device);
            cacheRole(device);
            cacheFunctionFlag(device);
        }
    }

    private static void createDeviceIdAndIotIdMapping(Device device) {
        if (device.getDeviceId() == null || device.getIotId() == null) {
            return;
        }
        // Both directions go into one store. For example, deviceId 42 with iotId "abc" stores "42"
        // → "abc" and "abc" → 42L.
        MMKV.mmkvWithID("BTHOME_LOCK_IOT_MAPPING").encode(String.valueOf(device.getDeviceId()), device.getIotId());
        MMKV.mmkvWithID("BTHOME_LOCK_IOT_MAPPING").encode(device.getIotId(), device.getDeviceId().longValue());
    }

    private static void cacheRole(Device device) {
        // An empty role is skipped, so a response without a role leaves any role cached earlier in
        // place.
        if (device.getDeviceId() == null || StringUtils.isEmpty(device.getRole())) {
            return;
        }
        MMKV.mmkvWithID("BTHOME_LOCK_ROLE").encode(String.valueOf(device.getDeviceId()), device.getRole());
    }

    private static void cacheFunctionFlag(Device device) {
        if (device.getDeviceId() == null || StringUtils.isEmpty(device.getFunctionFlag())) {
            return;
        }
        MMKV.mmkvWithID("BTHOME_LOCK_FUNCTION_FLAG").encode(String.valueOf(device.getDeviceId()), device.getFunctionFlag());
    }

    private static void processing(List<?> list) {
        for (Object object : list) {
            processing(object);
        }
    }

}
