package com.dalvetia.dalvetia.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number texts for amounts. Rounding is half-up and the digits are ASCII whatever the locale.
 */
public class NumberUtils {

    private NumberUtils() {
        // no instances
    }

    /** Two decimals: 12.5 gives "12.50", 3.456 gives "3.46". */
    public static String formatTwoDecimals(double value) {
        return format("0.00", value);
    }

    /** Whole number with thousands grouping: 1234.5 gives "1,235". */
    public static String formatGroupedInt(double value) {
        return format("#,##0", value);
    }

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
