package enums;

/**
 * Identity documents: the ID type sent at registration and the type of an uploaded document.
 */
public enum DocumentType {
    NIC("NIC"),
    PASSPORT("PASSPORT");

    private final String shortValue;

    DocumentType(String shortValue) {
        this.shortValue = shortValue;
    }

    public String getShortValue() {
        return shortValue;
    }
}
