/*
 * Stand-in for the platform's business app service. FormApps, registered in META-INF/services,
 * is the stand-in implementation: it answers with the app id a caller puts in for a form.
 */
package kd.bos.devportal.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface BizAppService {

    String getAppIdByFormNum(String formNum);

    class FormApps implements BizAppService {

        private static final Map<String, String> APP_IDS = new ConcurrentHashMap<>();

        public static void putAppId(String formNum, String appId) {
            APP_IDS.put(formNum, appId);
        }

        @Override
        public String getAppIdByFormNum(String formNum) {
            return APP_IDS.get(formNum);
        }
    }
}
