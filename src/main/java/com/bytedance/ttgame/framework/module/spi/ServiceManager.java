/*
 * Looks up and caches one implementation per service interface, using ServiceLoader with the
 * interface's own class loader; the first provider the loader yields is the one kept.
 */
package com.bytedance.ttgame.framework.module.spi;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/** Finds a service's implementation through META-INF/services and keeps it. */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> type) {
        // computeIfAbsent stores nothing when no provider is found, so a missing service returns
        // null and is looked up again on the next call.
        return type.cast(services.computeIfAbsent(type, t -> {
            Iterator<?> it = ServiceLoader.load(t, t.getClassLoader()).iterator();
            return it.hasNext() ? it.next() : null;
        }));
    }
}
