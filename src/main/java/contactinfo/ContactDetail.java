package contactinfo;

/**
 * One phone number of a device contact, as typed in the address book and as digits only, which
 * the contact search matches typed digits against.
 */
public final class ContactDetail {

    private final String number;
    private final String digits;

    public ContactDetail(String number) {
        this.number = number;
        this.digits = number == null ? null : number.replaceAll("[^0-9]", "");
    }

    public String getNumber() {
        return number;
    }

    public String getDigits() {
        return digits;
    }
}
