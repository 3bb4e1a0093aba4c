/*
 * Queries the provider's phone-number rows in case-insensitive name order and folds rows with the
 * same contact id into one ContentHolder. Its Header.date holds the name and its Payload.Contacts
 * lists each number as a ContactDetail. The LinkedHashMap keeps first-seen order, so the result
 * stays sorted by name.
 */
package loader;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import app.model.ContentHolder;
import contactinfo.ContactDetail;
import data.Payload;
import meta.Header;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's contacts that have a phone number, sorted by display name, one ContentHolder
 * per contact with all its numbers. The caller must hold READ_CONTACTS.
 */
public final class ContactLoader {

    /**
     * load reads these columns by index: 0 contact id, 1 display name, 2 number. Reordering this
     * array breaks those reads.
     */
    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    private final Activity activity;

    public ContactLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns an empty list when the contacts provider gives no cursor.
     */
    public ArrayList<ContentHolder> load() {
        // Keyed by contact id, so the rows (7, Ann, 111) and (7, Ann, 222) become one holder with
        // two entries.
        Map<Long, ContentHolder> byContact = new LinkedHashMap<>();
        Cursor cursor = activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long contactId = cursor.getLong(0);
                    ContentHolder contact = byContact.get(contactId);
                    if (contact == null) {
                        contact = new ContentHolder();
                        contact.payload = new Payload();
                        contact.payload.header = new Header();
                        // The name is taken from the contact's first row only.
                        contact.payload.header.date = cursor.getString(1);
                        contact.payload.contacts = new Payload.Contacts();
                        byContact.put(contactId, contact);
                    }
                    // Each row adds a number, so a number stored twice on one contact appears
                    // twice.
                    contact.payload.contacts.entries.add(new ContactDetail(cursor.getString(2)));
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        return new ArrayList<>(byContact.values());
    }
}
