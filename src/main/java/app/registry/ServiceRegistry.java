/*
 * Maps class canonical names to objects in one shared instance, built on the first getInstance
 * call via the nested holder; register stores a value per type and get returns it cast to the
 * caller's type.
 */
package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ServiceRegistry.java
 * <p>
 * ES: Registro de servicios. Singleton puro (perezoso).
 * EN: Service repository. Lazy pure singleton
 */

public class ServiceRegistry {

    private Map<String, Object> services;

    private ServiceRegistry() { this.services = new ConcurrentHashMap<>(); }
    public static ServiceRegistry getInstance() { return SingletonHolder.instance; }

    public void register(Class<?> type, Object value){
        // Null type or value is ignored; registering a type again replaces its value.
        if(type == null || value == null) return;
        services.put(type.getCanonicalName(), value);
    }

    public <T> T get (Class type){
        if (type == null) return null;
        // Unregistered types give null; the cast is unchecked, so a wrong T fails only where the
        // caller uses it.
        return (T) services.get(type.getCanonicalName());
    }


    private static class SingletonHolder
    {
        private static ServiceRegistry instance = new ServiceRegistry();
    }

}
