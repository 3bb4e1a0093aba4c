package app.constants;

/**
 * Date patterns for SimpleDateFormat. The server sends and takes dates as
 * "yyyy-MM-dd'T'HH:mm:ss"; the other patterns are for display, fields and file names.
 */
public enum DateFormatPattern {
    DATE_FORMAT_YYYY_MM_DDTHH_MM_SS("yyyy-MM-dd'T'HH:mm:ss"),
    DATE_FORMAT_YYYY_MM_DD("yyyy-MM-dd"),
    DATE_FORMAT_DD_MM_YY("dd/MM/yy"),
    DATE_FORMAT_DD_MM_YYYY_HH_MM("dd/MM/yyyy HH:mm"),
    DATE_FORMAT_DD_MMM_YYYY_HH_MM_A("dd MMM yyyy hh:mm a"),
    DATE_YYYY_MM_DD("yyyy-MM-dd"),
    DATE_YYYY_MM("yyyy-MM"),
    // Card expiry, as printed on the card
    DATE_MM_YY("MM/yy"),
    // Time stamp in file names
    DATE_YYYYMMdd_HHmmss("yyyyMMdd_HHmmss");

    private final String shortValue;

    DateFormatPattern(String shortValue) {
        this.shortValue = shortValue;
    }

    public String getShortValue() {
        return shortValue;
    }
}
