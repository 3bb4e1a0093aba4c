/*
 * A label with two forms: the lazily created shared instance, whose toString is Object's default,
 * and one built from a value, whose toString wraps that value in angle brackets, so "abc" prints
 * as "<abc>".
 */
package app.main;

public final class DisplayLabel {
    public static DisplayLabel instance;
    // 0 for the shared instance, 1 for a label built from a value
    public final int kind;
    public String value;

    public DisplayLabel() {
        kind = 0;
    }

    public DisplayLabel(String value) {
        kind = 1;
        this.value = value;
    }

    public static DisplayLabel getInstance() {
        if (instance == null) {
            instance = new DisplayLabel();
        }
        return instance;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "<" + value + ">";
            default:
                return super.toString();
        }
    }
}
