/*
 * Stand-in for the platform's parameter reader: answers with the public parameters a caller sets.
 */
package kd.bos.param;

import java.util.HashMap;
import java.util.Map;

public class ParameterReader {

    private static volatile Map<String, Object> publicParameters = new HashMap<>();

    public static void setPublicParameters(Map<String, Object> parameters) {
        publicParameters = new HashMap<>(parameters);
    }

    public static Map<String, Object> loadPublicParameterFromCache() {
        return publicParameters;
    }
}
