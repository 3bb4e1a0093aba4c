// Stand-in for com.mukesh.OtpView (android-otpview-pinview), which no registry here serves.
// Written from the app's callers: the OTP and MPIN layouts inflate it, the fragments read and set
// its text, watch it with TextWatchers and call setMaskingChar. Boxes are not drawn.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * A digit field of at most ITEM_COUNT digits. getText() always holds the digits; what is shown is
 * the masking char in place of each digit while one is set.
 */
public class OtpView extends AppCompatEditText {
    /** OTPs have 6 digits and MPINs 4; a shorter android:maxLength in a layout applies too. */
    private static final int ITEM_COUNT = 6;

    private static final char[] DIGITS = "0123456789".toCharArray();

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter.LengthFilter(ITEM_COUNT);
        setFilters(filters);
        // The screens unmask only for a moment (their visibility toggles) and then mask again,
        // so the field starts masked.
        setMaskingChar("\u25CF");
    }

    /** Shows maskingChar's first char instead of each digit; null or "" shows the digits. */
    public void setMaskingChar(String maskingChar) {
        setTransformationMethod(maskingChar == null || maskingChar.isEmpty()
                ? null : new Mask(maskingChar.charAt(0)));
    }

    private static final class Mask extends ReplacementTransformationMethod {
        private final char[] replacement = new char[DIGITS.length];

        Mask(char maskingChar) {
            Arrays.fill(replacement, maskingChar);
        }

        @Override
        protected char[] getOriginal() {
            return DIGITS;
        }

        @Override
        protected char[] getReplacement() {
            return replacement;
        }
    }
}
