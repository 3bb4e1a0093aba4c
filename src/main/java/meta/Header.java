package meta;

/**
 * The heading a device contact is listed under. {@code date} is the name ContentHolder reads for
 * the title; it holds the contact's display name.
 */
public final class Header {

    public String date;
}
