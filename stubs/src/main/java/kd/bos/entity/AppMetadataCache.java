/*
 * Stand-in for the platform's app metadata cache: answers with the apps a caller puts in it.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppMetadataCache {

    private static final Map<String, AppInfo> APPS = new ConcurrentHashMap<>();

    public static void putAppInfo(String appNumber, AppInfo appInfo) {
        APPS.put(appNumber, appInfo);
    }

    public static AppInfo getAppInfo(String appNumber) {
        return APPS.get(appNumber);
    }
}
