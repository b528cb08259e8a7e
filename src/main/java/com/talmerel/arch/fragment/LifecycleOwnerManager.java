/*
 * Process-wide map from a Class to a LifecycleOwner, created lazily under a class lock. As a
 * WeakHashMap it drops an entry once its Class key is collected. getLifecycleOwner throws instead
 * of returning null when no owner is stored.
 */
package com.talmerel.arch.fragment;

import androidx.lifecycle.LifecycleOwner;

import java.util.WeakHashMap;

public class LifecycleOwnerManager extends WeakHashMap<Class<?>, LifecycleOwner>
{
    private static LifecycleOwnerManager lifecycleOwnerManager;
    
    public static LifecycleOwnerManager getInstance() {
        if (lifecycleOwnerManager == null) {
            synchronized (LifecycleOwnerManager.class) {
                if (lifecycleOwnerManager == null) {
                    lifecycleOwnerManager = new LifecycleOwnerManager();
                }
            }
        }
        return lifecycleOwnerManager;
    }
    
    public LifecycleOwner getLifecycleOwner(Class<?> clazz) {
        LifecycleOwner lifecycleOwner = get(clazz);
        if (lifecycleOwner == null) {
            throw new RuntimeException("LifecycleOwner获取失败,请检查管理器");
        }
        return lifecycleOwner;
    }
    
}
