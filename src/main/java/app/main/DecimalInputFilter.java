/*
 * InputFilter that accepts an edit only when the whole text it would produce matches a
 * signed-decimal pattern with bounded digit counts; otherwise it blocks the edit.
 */
package app.main;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {

    public Pattern pattern;

    public DecimalInputFilter(
            Integer digitsBeforeZero,
            Integer digitsAfterZero) {
        // A null limit becomes 100. With limits 3 and 2, "12.34", "-5" and the empty string match,
        // while "1234" and "1.234" do not, so edits producing them are refused.
        pattern =
                Pattern.compile(
                        "-?[0-9]{0," +
                                (digitsBeforeZero != null ? digitsBeforeZero : 100) +
                                "}+((\\.[0-9]{0," +
                                (digitsAfterZero != null ? digitsAfterZero : 100) +
                                "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceStr = source.subSequence(start, end).toString();
        // Rebuilds the text as it would read after the edit: dest before the replaced range, then
        // the new characters, then dest after it.
        String destStr =
                dest.subSequence(0, dstart).toString() +
                        sourceStr +
                        dest.subSequence(dend, dest.length()).toString();

        Matcher matcher = pattern.matcher(destStr);
        if (matcher.matches()) {
            return null;
        } else {
            // An empty source means a deletion. Returning the removed span of dest puts it back,
            // so a deletion that would leave invalid text is undone as well.
            if (TextUtils.isEmpty(source)) {
                return dest.subSequence(dstart, dend);
            } else {
                return "";
            }
        }
    }
}
