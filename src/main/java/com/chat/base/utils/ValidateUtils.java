/*
 * Checks the length, digits and check character of 18-character resident id numbers.
 */
package com.chat.base.utils;

/**
 * Input checks.
 */
public class ValidateUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidateUtils() {
    }

    /**
     * An 18-character resident id number: 17 digits, then the ISO 7064 MOD 11-2 check character
     * (a digit or X, x accepted as X).
     */
    public static boolean isValidIdCard(String idCard) {
        // Null or any length other than 18 fails before the characters are read.
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idCard.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            // Each of the first 17 characters must be a digit and is multiplied by the WEIGHTS
            // entry at the same index. A non-digit fails at once.
            sum += (c - '0') * WEIGHTS[i];
        }
        char last = Character.toUpperCase(idCard.charAt(17));
        // sum % 11 lies between 0 and 10 and selects the expected character; for example, a
        // remainder of 2 expects X.
        return last == CHECK_CHARS[sum % 11];
    }
}
