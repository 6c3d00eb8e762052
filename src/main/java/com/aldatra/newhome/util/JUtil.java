package com.aldatra.newhome.util;

import java.util.Locale;

public class JUtil {

    /**
     * Groups thousands with commas, e.g. 12408 gives "12,408".
     */
    public static String numberWithDelimiter(long number) {
        return String.format(Locale.US, "%,d", number);
    }
}
