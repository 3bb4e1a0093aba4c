package app.constants;

/**
 * Shared constants: the generic error text, the digit limits of amount fields, the pager tab
 * titles and the IV of the request and response payload cipher.
 */
public final class Messages {

    public static final String GENERIC_ERROR = "Something went wrong. Please try again.";

    // Digits allowed before and after the decimal point of an amount (DecimalInputFilter)
    public static final Integer AMOUNT_INTEGER_DIGITS = 7;
    public static final Integer AMOUNT_DECIMAL_DIGITS = 2;

    // All, credited and debited transactions (TransactionPagerFragment)
    public static final String[] TAB_TITLES = {"All", "Credited", "Debited"};
    // Contacts and payees (ContactsAndPayeesSheet)
    public static final String[] tabTitles = {"Contacts", "Payees"};
    // Combo, data, add-on and voice packs (RechargePacksFragment)
    public static final String[] PACK_TAB_TITLES = {"Combo", "Data", "Add-on", "Voice"};

    // 16 bytes, the block size of the cipher that h3.CryptoHelper names
    public static final byte[] ENCRYPTION_IV = {
            0x3a, 0x7f, 0x12, 0x5c, 0x09, 0x6e, 0x41, 0x2d,
            0x58, 0x1b, 0x73, 0x04, 0x66, 0x2f, 0x50, 0x19};

    private Messages() {
    }
}
