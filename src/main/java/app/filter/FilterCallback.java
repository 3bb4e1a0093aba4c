package app.filter;

/**
 * Receives the choice made on a filter bottom sheet: a transaction status or a contact-us
 * category.
 */
public interface FilterCallback {

    void onFilterSelected(String filter);
}
