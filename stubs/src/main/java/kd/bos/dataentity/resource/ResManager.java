/*
 * Stand-in for the platform's resource manager: there are no resource packs here, so it gives the
 * default text it is handed.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
