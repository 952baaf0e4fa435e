/*
 * Stand-in for the platform's ORM string helper. A value counts by its toString().
 */
package kd.bos.orm.util;

public class StringUtils {

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }
}
