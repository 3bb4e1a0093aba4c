/*
 * Callback for a chosen menu item, which arrives untyped as Object.
 */
package ui.powermenu;

public interface ItemSelectListener<T> {

    void onSelect(Object item);
}
