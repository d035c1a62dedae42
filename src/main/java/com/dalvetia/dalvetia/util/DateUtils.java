package com.dalvetia.dalvetia.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the server sends them: ISO-8601 "yyyy-MM-dd'T'HH:mm:ss", optionally with milliseconds
 * and a zone ("Z", "+08:00" or "+0800"), e.g. "2016-05-10T00:00:00.000+08:00". Without a zone
 * the text is read in the device's zone. Screens show them as "yyyy-MM-dd".
 */
public class DateUtils {

    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
    };

    private static final String DISPLAY_PATTERN = "yyyy-MM-dd";

    /** A zone offset at the end of the text: sign, hours, optional colon, minutes. */
    private static final Pattern OFFSET = Pattern.compile("T.*([+-])(\\d\\d):?(\\d\\d)$");

    private DateUtils() {
        // no instances
    }

    /**
     * The server's date text as the screens show it, the calendar day the server wrote:
     * "2016-05-10T00:00:00.000+08:00" gives "2016-05-10" on any device. Null gives "", and text
     * that is not a server date is shown as it is.
     */
    public static String formatDate(String text) {
        if (text == null) {
            return "";
        }
        Date date = parseDate(text);
        if (date == null) {
            return text;
        }
        SimpleDateFormat format = new SimpleDateFormat(DISPLAY_PATTERN, Locale.US);
        String offset = offsetOf(text);
        if (offset != null) {
            format.setTimeZone(TimeZone.getTimeZone("GMT" + offset));
        }
        return format.format(date);
    }

    /**
     * The server's date text as a Date, or null when the text is null or not a server date.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        // Pattern letter Z reads "+0800" on every Android version, so the zone is rewritten to
        // that form first.
        if (text.endsWith("Z")) {
            text = text.substring(0, text.length() - 1) + "+0000";
        } else {
            Matcher matcher = OFFSET.matcher(text);
            if (matcher.find()) {
                text = text.substring(0, matcher.start(1))
                        + matcher.group(1) + matcher.group(2) + matcher.group(3);
            }
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // The whole text must match, so a zone is never skipped as trailing text.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /** The text's zone as "+08:00", or null when it has none. */
    private static String offsetOf(String text) {
        if (text.endsWith("Z")) {
            return "+00:00";
        }
        Matcher matcher = OFFSET.matcher(text);
        if (matcher.find()) {
            return matcher.group(1) + matcher.group(2) + ":" + matcher.group(3);
        }
        return null;
    }
}
