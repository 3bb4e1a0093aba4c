package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes dates by the patterns of app.constants.DateFormatPattern, in the device locale,
 * and tidies the heading texts that lists show.
 */
public final class DateFormatter {

    public static DateFormatter instance;

    public static DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    public SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public Date parseDate(String date, String pattern) {
        try {
            return getDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rewrites a date from one pattern to another: "2024-03-05T14:30:00" from
     * "yyyy-MM-dd'T'HH:mm:ss" to "yyyy-MM" gives "2024-03". Text that does not match is returned
     * as it is.
     */
    public String formatDate(String date, String fromPattern, String toPattern) {
        Date parsed = parseDate(date, fromPattern);
        return parsed == null ? date : getDateFormat(toPattern).format(parsed);
    }

    /**
     * A heading as a list shows it: trimmed, or null when nothing is left. ContentHolder passes a
     * contact's display name through it.
     */
    public static String format(String text) {
        if (text == null) {
            return null;
        }
        String heading = text.trim();
        return heading.isEmpty() ? null : heading;
    }
}
