/*
 * Stand-in for the platform's service factory: the first implementation registered through
 * java.util.ServiceLoader, one instance per service; null when none is registered.
 */
package kd.bos.service;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceFactory {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.computeIfAbsent(type, key -> {
            Iterator<T> services = ServiceLoader.load(type).iterator();
            return services.hasNext() ? services.next() : null;
        }));
    }
}
