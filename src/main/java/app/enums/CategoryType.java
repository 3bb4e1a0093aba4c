package app.enums;

/**
 * Place categories of the locate-us request.
 */
public enum CategoryType {
    SHOWROOM("SHOWROOM");

    private final String shortValue;

    CategoryType(String shortValue) {
        this.shortValue = shortValue;
    }

    public String getShortValue() {
        return shortValue;
    }
}
