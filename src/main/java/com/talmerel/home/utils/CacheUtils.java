/*
 * Wraps a disk cache chosen by the ipcId name and the shared in-memory cache, storing and reading
 * Serializable values by key.
 */
package com.talmerel.home.utils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;

import java.io.Serializable;

public class CacheUtils {

    public static <T extends Serializable> T getDiskSerializable(String ipcId, String key, Class<T> tClass) {
        try {
            // The instance from tClass.newInstance() is returned when the key is absent. Any
            // exception, such as one thrown by newInstance for a class without a usable no-arg
            // constructor, yields null.
            return (T) CacheDiskUtils.getInstance(ipcId).getSerializable(key, tClass.newInstance());
        } catch (Exception e) {
            return null;
        }
    }

    public static void setDiskSerializable(String ipcId, String key, Serializable object) {
        CacheDiskUtils.getInstance(ipcId).put(key, object);
    }

    public static <T extends Serializable> T getMemorySerializable(String key) {
        return (T) CacheMemoryUtils.getInstance().get(key);
    }

    /**
     * The value is read before it is removed, so a value handed over through memory is consumed
     * once.
     */
    public static <T extends Serializable> T getAndRemoveMemorySerializable(String key) {
        T object = getMemorySerializable(key);
        CacheMemoryUtils.getInstance().remove(key);
        return object;
    }

    public static void setMemorySerializable(String key, Serializable object) {
        CacheMemoryUtils.getInstance().put(key, object);
    }

}
