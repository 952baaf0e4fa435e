/*
 * Maps uppercase settings to the string codes held in its constants. toObject normalizes stored
 * values: null becomes NO_UPPER, the old strings "true" and "false" become ZH_UPPER and NO_UPPER,
 * and anything else passes through as its toString.
 */
package kd.bos.print.api.metedata.control.prop;

import java.io.Serializable;

public class UpperCase implements Serializable {
    private static final String NO_UPPER = "1";
    private static final String ZH_UPPER = "2";
    private static final String EN_UPPER = "3";
    private static final String VI_UPPER = "4";
    private static final String TH_UPPER = "5";
    private static final String NO_UPPER_OLD = "false";
    private static final String ZH_UPPER_OLD = "true";

    /**
     * Example: Boolean.TRUE gives "true", which maps to "2"; an unknown "9" is returned unchanged.
     */
    public static Object toObject(Object object) {
        if (object == null) {
            return NO_UPPER;
        }
        if (ZH_UPPER_OLD.equals(object.toString())) {
            return ZH_UPPER;
        }
        if (NO_UPPER_OLD.equals(object.toString())) {
            return NO_UPPER;
        }
        return object.toString();
    }

    public static String convert(boolean uppercase) {
        if (uppercase) {
            return getZhUpper();
        }
        return getNoUpper();
    }

    /**
     * True only for ZH_UPPER, EN_UPPER, VI_UPPER or TH_UPPER; NO_UPPER, unknown strings and null
     * give false.
     */
    public static boolean judgeUpperCase(String uppercase) {
        return ZH_UPPER.equals(uppercase) || EN_UPPER.equals(uppercase) || VI_UPPER.equals(uppercase) || TH_UPPER.equals(uppercase);
    }

    public static String getNoUpper() {
        return NO_UPPER;
    }

    public static String getZhUpper() {
        return ZH_UPPER;
    }

    public static String getEnUpper() {
        return EN_UPPER;
    }
}
