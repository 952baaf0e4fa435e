/*
 * Stand-in for the platform's short id generator: eight random letters and digits.
 */
package kd.bos.dataentity.utils;

import java.security.SecureRandom;

public class Uuid8 {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateShortUuid() {
        char[] id = new char[8];
        for (int i = 0; i < id.length; i++) {
            id[i] = CHARS.charAt(RANDOM.nextInt(CHARS.length()));
        }
        return new String(id);
    }
}
