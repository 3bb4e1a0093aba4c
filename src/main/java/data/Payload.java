package data;

import contactinfo.ContactDetail;

import java.util.LinkedList;

import meta.Header;

/**
 * What ContentHolder holds for one device contact: its heading and its phone numbers.
 */
public final class Payload {

    public Header header;
    public Contacts contacts;

    /**
     * The contact's phone numbers in address-book order.
     */
    public static final class Contacts {
        public LinkedList<ContactDetail> entries = new LinkedList<>();
    }
}
