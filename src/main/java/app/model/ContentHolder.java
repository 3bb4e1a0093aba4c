/*
 * Wraps a Gson-exposed payload and turns its header date into a display title.
 */
package app.model;

import com.google.gson.annotations.Expose;

import meta.Header;

import java.util.LinkedList;

import contactinfo.ContactDetail;

import data.Payload;

import app.util.DateFormatter;

public final class ContentHolder {

    @Expose public Payload payload;

    /**
     * Returns an empty string when the payload, its header or the formatted date is null;
     * otherwise it formats the date a second time to get the result.
     */
    public final String getTitle() {
        if (payload == null) return "";
        Header header = payload.header;
        if (header == null) return "";
        if (DateFormatter.format(header.date) == null)
            return "";
        else return DateFormatter.format(payload.header.date);
    }

    public final LinkedList<ContactDetail> getItems() {
        return payload.contacts.entries;
    }
}
