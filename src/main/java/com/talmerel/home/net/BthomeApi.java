/*
 * A static registry of lazily created Retrofit service proxies. Each getter ties an interface to
 * one of three path prefixes under the base URL: the root, /v1/ or /v2/. Each proxy is built once
 * and cached in a shared map keyed by interface class. Creation uses double-checked locking on the
 * class. Because all three helpers share one map, the prefix used the first time an interface is
 * requested is the one it keeps.
 */
package com.talmerel.home.net;

import com.talmerel.home.net.service.bthome.IAliyunService;
import com.talmerel.home.net.service.bthome.IAnnunciatorService;
import com.talmerel.home.net.service.bthome.IAnnunciatorServiceV2;
import com.talmerel.home.net.service.bthome.ICabinetLockService;
import com.talmerel.home.net.service.bthome.ICameraLookPointService;
import com.talmerel.home.net.service.bthome.ICameraService;
import com.talmerel.home.net.service.bthome.ICameraStorageService;
import com.talmerel.home.net.service.bthome.IDeviceOTAService;
import com.talmerel.home.net.service.bthome.IDeviceOperateService;
import com.talmerel.home.net.service.bthome.IDeviceService;
import com.talmerel.home.net.service.bthome.IDeviceServiceV2;
import com.talmerel.home.net.service.bthome.IHomePersonService;
import com.talmerel.home.net.service.bthome.IHomePersonServiceV2;
import com.talmerel.home.net.service.bthome.IHomeService;
import com.talmerel.home.net.service.bthome.IHomeServiceV2;
import com.talmerel.home.net.service.bthome.ILockAuthService;
import com.talmerel.home.net.service.bthome.ILockOtherService;
import com.talmerel.home.net.service.bthome.ILockService;
import com.talmerel.home.net.service.bthome.ILockServiceV2;
import com.talmerel.home.net.service.bthome.ILoginService;
import com.talmerel.home.net.service.bthome.IManagerService;
import com.talmerel.home.net.service.bthome.IManagerServiceV2;
import com.talmerel.home.net.service.bthome.IMkeyService;
import com.talmerel.home.net.service.bthome.IOrderService;
import com.talmerel.home.net.service.bthome.IOtherService;
import com.talmerel.home.net.service.bthome.IPaymentService;
import com.talmerel.home.net.service.bthome.IProductService;
import com.talmerel.home.net.service.bthome.IRoomService;
import com.talmerel.home.net.service.bthome.ISceneService;
import com.talmerel.home.net.service.bthome.ISceneUserService;
import com.talmerel.home.net.service.bthome.ISpyholeConfigService;
import com.talmerel.home.net.service.bthome.ISpyholeService;
import com.talmerel.home.net.service.bthome.ISpyholeStorageService;
import com.talmerel.home.net.service.bthome.IStaffService;
import com.talmerel.home.net.service.bthome.ISuperMkeyService;
import com.talmerel.home.net.service.bthome.IUserService;
import com.dalbezo.arch.net.base.XApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BthomeApi {
    /**
     * Read once when the class initializes, so changing the system property later has no effect.
     * The default applies only when the property is unset.
     */
    private static final String URL = System.getProperty("bthome.url", "https://api.vendor.example");
    /**
     * A ConcurrentHashMap lets the unlocked first lookup see proxies that another thread stored
     * under the lock.
     */
    private static final Map<Class<?>, Object> serviceMap = new ConcurrentHashMap<>();

    public static ILoginService getLoginService() {
        return getServiceV1(ILoginService.class);
    }

    public static IUserService getUserService() {
        return getServiceV1(IUserService.class);
    }

    public static ILockService getLockService() {
        return getServiceV1(ILockService.class);
    }

    /**
     * This V2 interface is its own class and therefore its own map key, so it can exist alongside
     * ILockService, which is served under /v1/.
     */
    public static ILockServiceV2 getLockServiceV2() {
        return getServiceV2(ILockServiceV2.class);
    }

    public static IProductService getProductService() {
        return getServiceV1(IProductService.class);
    }

    public static IDeviceService getDeviceService() {
        return getServiceV1(IDeviceService.class);
    }

    public static IDeviceServiceV2 getDeviceServiceV2() {
        return getServiceV2(IDeviceServiceV2.class);
    }

    public static ISceneService getSceneService() {
        return getServiceV1(ISceneService.class);
    }

    public static ISceneUserService getSceneUserService() {
        return getServiceV1(ISceneUserService.class);
    }

    public static IOtherService getOtherService() {
        return getServiceV1(IOtherService.class);
    }

    public static IMkeyService getMkeyService() {
        return getServiceV1(IMkeyService.class);
    }

    public static ISuperMkeyService getSuperMkeyService() {
        return getServiceV1(ISuperMkeyService.class);
    }

    public static ILockOtherService getLockOtherService() {
        return getServiceV1(ILockOtherService.class);
    }

    public static ILockAuthService getLockAuthService() {
        return getServiceV1(ILockAuthService.class);
    }

    public static IManagerService getManagerService() {
        return getServiceV1(IManagerService.class);
    }

    public static IManagerServiceV2 getManagerServiceV2() {
        return getServiceV2(IManagerServiceV2.class);
    }

    public static IStaffService getStaffService() {
        return getServiceV1(IStaffService.class);
    }

    public static IRoomService getRoomService() {
        return getServiceV1(IRoomService.class);
    }

    public static IHomeService getHomeService() {
        return getServiceV1(IHomeService.class);
    }

    public static IHomeServiceV2 getHomeServiceV2() {
        return getServiceV2(IHomeServiceV2.class);
    }

    public static IHomePersonService getHomePersonService() {
        return getServiceV1(IHomePersonService.class);
    }

    public static IHomePersonServiceV2 getHomePersonServiceV2() {
        return getServiceV2(IHomePersonServiceV2.class);
    }

    public static ISpyholeService getSpyholeService() {
        return getServiceV1(ISpyholeService.class);
    }

    public static ISpyholeConfigService getSpyholeConfigService() {
        return getServiceV1(ISpyholeConfigService.class);
    }

    /**
     * This is the only interface served from the bare base URL, without a version segment.
     */
    public static IAliyunService getAliyunService() {
        return getService(IAliyunService.class);
    }

    public static ISpyholeStorageService getSpyholeStorageService() {
        return getServiceV1(ISpyholeStorageService.class);
    }

    public static IAnnunciatorService getAnnunciatorService() {
        return getServiceV1(IAnnunciatorService.class);
    }

    public static IAnnunciatorServiceV2 getAnnunciatorServiceV2() {
        return getServiceV2(IAnnunciatorServiceV2.class);
    }

    public static IPaymentService getPaymentService() {
        return getServiceV1(IPaymentService.class);
    }

    public static IOrderService getOrderService() {
        return getServiceV1(IOrderService.class);
    }

    public static IDeviceOperateService getDeviceOperateService() {
        return getServiceV1(IDeviceOperateService.class);
    }

    public static ICameraService getCameraService() {
        return getServiceV1(ICameraService.class);
    }

    public static ICameraStorageService getCameraStorageService() {
        return getServiceV1(ICameraStorageService.class);
    }

    public static ICameraLookPointService getCameraLookPointService() {
        return getServiceV1(ICameraLookPointService.class);
    }

    public static IDeviceOTAService getDeviceOTAService() {
        return getServiceV1(IDeviceOTAService.class);
    }

    public static ICabinetLockService getCabinetLockService() {
        return getServiceV1(ICabinetLockService.class);
    }

    /**
     * Trace of a first request for IAliyunService: the map misses, the lock is taken, the map
     * misses again, the proxy is built for the base URL plus "/" and stored. Later calls return
     * the stored proxy without locking.
     */
    private static <T> T getService(Class<T> clazz) {
        Object newProxyInstance = serviceMap.get(clazz);
        if (newProxyInstance == null) {
            synchronized (BthomeApi.class) {
                // The second lookup is needed because another thread may have stored the proxy
                // between the first check and taking the lock. Without it, two proxies could be
                // built and one would overwrite the other.
                newProxyInstance = serviceMap.get(clazz);
                if (newProxyInstance == null) {
                    newProxyInstance = XApi.getInstance().getRetrofit(URL + "/", true).create(clazz);
                    serviceMap.put(clazz, newProxyInstance);
                }
            }
        }
        // The cast holds because each entry is stored under the same interface class it was
        // created from.
        return (T) newProxyInstance;
    }

    /**
     * Same lazy pattern as getService, with the base URL plus "/v1/". Most getters use this
     * helper.
     */
    private static <T> T getServiceV1(Class<T> clazz) {
        Object newProxyInstance = serviceMap.get(clazz);
        if (newProxyInstance == null) {
            synchronized (BthomeApi.class) {
                newProxyInstance = serviceMap.get(clazz);
                if (newProxyInstance == null) {
                    newProxyInstance = XApi.getInstance().getRetrofit(URL + "/v1/", true).create(clazz);
                    serviceMap.put(clazz, newProxyInstance);
                }
            }
        }
        return (T) newProxyInstance;
    }



    /**
     * Same pattern again with "/v2/". It serves the six *V2 interfaces.
     */
    @SuppressWarnings("unchecked")
    private static <T> T getServiceV2(Class<T> clazz) {
        Object newProxyInstance = serviceMap.get(clazz);
        if (newProxyInstance == null) {
            synchronized (BthomeApi.class) {
                newProxyInstance = serviceMap.get(clazz);
                if (newProxyInstance == null) {
                    newProxyInstance = XApi.getInstance().getRetrofit(URL + "/v2/", true).create(clazz);
                    serviceMap.put(clazz, newProxyInstance);
                }
            }
        }
        return (T) newProxyInstance;
    }

}
