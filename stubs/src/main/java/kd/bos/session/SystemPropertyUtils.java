/*
 * Stand-in for the platform's tenant properties: the system property named tenantId + "_" + key.
 */
package kd.bos.session;

public class SystemPropertyUtils {

    public static String getProptyByTenant(String key, String tenantId) {
        return System.getProperty(tenantId + "_" + key);
    }
}
