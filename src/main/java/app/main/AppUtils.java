/*
 * Collects helpers on one lazily created shared instance: opening web links, the store listing and
 * the dialer; reshaping date, amount and currency strings; validating and masking form input;
 * reading a picked file's display name; rendering HTML; reading a barcode from a bitmap; showing
 * an alert whose texts come from Firebase Remote Config; and a DESede encrypt/decrypt pair.
 * Callers reach every method through getInstance(). No method reads or writes the value or
 * sessionToken fields, so each call depends only on its arguments and the platform. encrypt and
 * decrypt must receive the same key and IV strings, since both cut them to 24 and 8 characters in
 * the same way before building the key and IV.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;

import com.lorsano.utils.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.constants.DateFormatPattern;
import app.logging.CrashReporter;

public final class AppUtils {

    /**
     * Public and non-final, so any code can replace or clear it; getInstance only builds a new
     * object when it finds null here.
     */
    public static AppUtils instance;

    /**
     * No method in this class reads or writes this field; callers set and read it directly.
     */
    public String value;

    // The token of the request envelope, made on the first request and kept for the process
    public String sessionToken;

    /**
     * Creates the object on the first call and returns that same object on every later call while
     * the field stays non-null.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }

        return instance;
    }

    /* OPEN URL/WEBSITE */
    public final void openUrl(String sUrl,Context context) {
        Uri url = Uri.parse(sUrl);

        if (!sUrl.startsWith("http://") && !sUrl.startsWith("https://"))
            url = Uri.parse("http://" + sUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW, url);

        // Needed because the caller may pass a non-Activity context, such as the application
        // context, and starting an activity from one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // When no installed app can view the Uri, the method returns without any message to the
        // user.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

    }

    public final void openPlayStore(Context context) {
        String applicationId = context.getPackageName();

        try {
            // The market scheme opens the store app directly; if no app handles it, the catch
            // retries with the store's web page for the same package id. The second attempt is not
            // guarded.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }

    public final void dialNumber(Context context, String mobileNumber) {
        // ACTION_DIAL only fills the number into the dialer and leaves the user to place the call,
        // so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:"+mobileNumber));
        try {
            context.startActivity(callIntent);
        }
        catch (android.content.ActivityNotFoundException ex)
        {
            // Reached only when no dialer app is installed; the alert shows the app_name_local
            // string.
            UiHelper.getInstance().showAlertDialog(context, context.getString(R.string.app_name_local), true);
        }
    }

    public final String formatDateTime(String dateTimeString) {

        // Both formats use the device's default locale and time zone, so month names and the AM/PM
        // marker follow the device language and no zone shift happens between parse and format.
        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        Date convertedDate = null;
        try {
            // parse(String) stops once the pattern is satisfied, so trailing text such as
            // fractional seconds or a zone suffix after the seconds is ignored rather than
            // rejected.
            convertedDate = currentFormat.parse(dateTimeString);

        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input comes back unchanged, so a caller always gets something it can
            // display.
            return dateTimeString;
        }

        // A 24-hour value of 14:30 is printed as "02:30 PM" with the day first and the month as a
        // short name.
        return targetFormat.format(convertedDate);

    }

    public final String formatShortDate(String dateTimeString) {
        // Follows the same parse-then-format steps as formatDateTime, with both patterns taken
        // from DateFormatPattern, and returns the input unchanged when it cannot be parsed.
        SimpleDateFormat currentFormat = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue(), Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_DD_MM_YY.getShortValue(), Locale.getDefault());
        Date convertedDate = null;
        try {
            convertedDate = currentFormat.parse(dateTimeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return dateTimeString;
        }

        return targetFormat.format(convertedDate);

    }

    public final String formatCardExpiry(String dateTimeString) {
        // Same parse-then-format steps, using the DateFormatPattern patterns for this pair;
        // unparseable input is returned as given.
        SimpleDateFormat currentFormat = new SimpleDateFormat(DateFormatPattern.DATE_YYYY_MM_DD.getShortValue(), Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat(DateFormatPattern.DATE_MM_YY.getShortValue(), Locale.getDefault());
        Date convertedDate = null;
        try {
            convertedDate = currentFormat.parse(dateTimeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return dateTimeString;
        }

        return targetFormat.format(convertedDate);

    }

    public final String getFileName(Uri uri, Activity activity) {
        String result = null;
        // Holds the whole Uri string, not just its scheme; the prefix checks below pick the
        // branch.
        String scheme = uri.toString();
        File myFile = new File(scheme);
        String path = myFile.getAbsolutePath();
        if (scheme.startsWith("content://")) {
            // For content Uris the display name comes from the first row the resolver returns;
            // try-with-resources closes the cursor even when the query yields no row.
            try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    result = cursor.getString(nameIndex);
                    cursor.close();
                }
            }
        } else if (scheme.startsWith("file://")) {
            // For file Uris the name is the last path segment of the Uri text, with no
            // percent-decoding. Any other scheme, or a content query with no row, returns null.
            result = myFile.getName();
        }
        return result;
    }

    public final boolean isValidLength(String pass) {
        // Accepts 1 to 16 characters; null or empty fails, and there is no character-class rule.
        return !TextUtils.isEmpty(pass) && pass.length() <= 16;
    }

    public final String generatePdfFileName() {
        // Names the file after the current time in milliseconds, so two calls within the same
        // millisecond produce the same name.
        return new Date().getTime() + ".pdf";
    }



    public final String formatAmount(String amount){
        // Starts as the raw input so that, if parsing fails below, the catch falls through and the
        // caller gets back exactly what it passed in.
        String amountString = amount;
        try {
            if (TextUtils.isEmpty(amount)) {
                return "";
            }
            // Locale.US keeps a dot as the decimal separator whatever the device language, which
            // the split and the ".00" removal below rely on; rounding is half-up, so "3.456"
            // becomes "3.46".
            amountString = String.format(Locale.US, "%.02f", Double.parseDouble(amount));
            final String[] amtString = amountString.split("\\.");
            if (amtString.length > 1) {
                if (amtString[1].length() == 1) {
                    amountString = amountString + "0";
                }
            }

            // Only whole amounts lose their decimals: "12" becomes "12.00" and then "12", while
            // "12.5" stays "12.50". No thousands separators are added.
            amountString =amountString.replace(".00","");


        } catch (Exception e) {
            // A non-numeric string such as "abc" throws NumberFormatException, which is logged
            // here.
            CrashReporter.logException(e);
        }


        return amountString;
    }

    public final String formatCurrency(String um) {

        // Null or empty input yields "0" instead of an empty string.
        if (TextUtils.isEmpty(um)) {
            return "0";

        }

        // Uses the US currency pattern for grouping and two decimals, then blanks the currency
        // symbol so only the number remains.
        Locale locale = new Locale("en", "US");
        DecimalFormat currencyFormatter = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
        DecimalFormatSymbols customFormatSymbols = DecimalFormatSymbols.getInstance(locale);
        customFormatSymbols.setCurrencySymbol("");
        currencyFormatter.setDecimalFormatSymbols(customFormatSymbols);


        // "1234.5" becomes "1,234.50" and "1234" becomes "1,234". A non-numeric string throws
        // NumberFormatException out of this method, because there is no catch here.
        return currencyFormatter.format(Double.valueOf(um)).replace(".00", "");

    }

    public final boolean isValidName(CharSequence text) {
        // The first character must be a letter (including the Latin-1 range À to ÿ) or a hyphen;
        // the rest may add digits, @ & _ + . ` ' and whitespace. With ^ and $ anchors, find()
        // tests the whole text. So "O'Brien" passes, "9lives" fails, and an empty string fails.
        Pattern letter = Pattern.compile("^[-a-zÀ-ÿA-Z][-a-zÀ-ÿA-Z0-9@&_+.`'\\s]*$", Pattern.CASE_INSENSITIVE);

        Matcher matcher = letter.matcher(text);

        return matcher.find();
    }

    public final boolean isValidEmail(String email) {
        // Null fails without an exception; otherwise the whole string must match Android's
        // built-in email pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A local (Mauritian, +230) mobile number is 8 digits starting with 5; a foreign one is 7 to
     * 12 digits.
     */
    public final boolean isValidMobileNumber(String mobileNumber, boolean isLocalCountry) {
        // matches() needs the whole string to be digits, so "+230 5123 4567" fails until
        // stripCountryCode turns it into "51234567".
        return mobileNumber != null && mobileNumber.matches(isLocalCountry ? "5\\d{7}" : "\\d{7,12}");
    }

    /**
     * 14 characters: a letter, 12 digits and a check letter or digit, e.g. "A0101900123456".
     */
    public final boolean isValidNic(String nic) {
        // Case-sensitive, so a lower-case leading or trailing letter fails.
        return nic != null && nic.matches("[A-Z]\\d{12}[A-Z0-9]");
    }

    public final boolean isValidPassport(String passport) {
        // 6 to 14 upper-case letters or digits; lower-case letters, spaces and hyphens fail.
        return passport != null && passport.matches("[A-Z0-9]{6,14}");
    }

    public final boolean isValidOtp(String otp) {
        // Exactly six digits; "12345" and "1234567" both fail.
        return otp != null && otp.matches("\\d{6}");
    }

    /**
     * Letters, digits, spaces and - @ & , . ' only, the same rule as the citizen form's address.
     */
    public final boolean matchesDetail(String address) {
        // The + quantifier makes an empty string fail. Unlike isValidName, the first character may
        // be a digit and a comma is allowed, but _ + and ` are not.
        return Pattern.compile("^[-a-z\u00c0-\u00ffA-Z0-9@&,.'\\s]+$", Pattern.CASE_INSENSITIVE).matcher(address).find();
    }

    public final void printStackTrace(Exception e) {
        e.printStackTrace();
    }

    public final String maskAllButLastTwo(String value) {
        if (!TextUtils.isEmpty(value)) {
            int length = value.length();
            StringBuilder builder = new StringBuilder();
            // Writes one X for each character except the last two. For lengths 1 and 2 the loop
            // does not run, and Math.max keeps the whole string, so "7" comes back as "7" and
            // "123456" as "XXXX56".
            for (int i = 0; i < (length - 2); i++) {
                builder.append("X");
            }
            builder.append(value.substring(Math.max(0, length - 2)));
            return builder.toString();
        } else {
            return "";
        }
    }


    public final String maskCardNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {

            if(value != null){
                // Spaces are removed first so the lookahead below counts only digits; "4111 1111
                // 1111 1234" becomes "XXXXXXXXXXXX1234".
                value = value.replace(" " ,"");
            }

            if(value.length() > 4){
                // Each word character with at least four more word characters right after it
                // becomes X, so exactly the last four stay visible. Values of four characters or
                // fewer are returned with only their spaces removed.
                value = value.replaceAll("\\w(?=\\w{4})", "X");
            }

            return value;
        }
    }

    public final String stripCountryCode(String mobileNumber) {
        // Removing every non-digit first turns "+230 5123-4567" into "23051234567", and the prefix
        // check then leaves "51234567".
        mobileNumber = mobileNumber.replaceAll("[^0-9]+", "");
        if (mobileNumber.startsWith("230")) {
            mobileNumber = mobileNumber.substring(3);
        }

        return mobileNumber;
    }

    public final String getInitials(String value) {

        if (value == null || value.isEmpty()) {
            return "";
        }
        value = value.trim();
        // Splits on single spaces, so only the first two words count: "mary ann lee" gives "MA".
        String[] parts = value.split(" ");


        String firstChar="";
        try {
            if (parts.length > 1) {
                // A second word that starts with an apostrophe adds nothing, so "anne 'jo" gives
                // "A".
                firstChar = parts[0].charAt(0) + "" + (!String.valueOf(parts[1].charAt(0)).equals("'") ?  String.valueOf(parts[1].charAt(0)) : "");
            } else {
                firstChar = String.valueOf(parts[0].charAt(0));
            }
        }catch(Exception e){
            // Reached when a part is empty, for example with a double space: "a  b" splits into
            // "a", "" and "b", the empty second part throws, and only the first character of the
            // trimmed text is used, giving "A".
            firstChar = value.substring(0,1);
        }
        return firstChar
                .toUpperCase();
    }

    public final Spanned fromHtml(String html) {
        // API 24 and later take the flags overload with compact mode, which puts less vertical
        // space between block elements. Older versions use the legacy overload. Both branches pass
        // no image getter and the same ListTagHandler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_COMPACT,
                    null,
                    new ListTagHandler());
        } else {
            return Html.fromHtml(
                    html,
                    null,
                    new ListTagHandler());
        }
    }

    public final String decodeQrCode(Bitmap qrImage ){
        String msg = null;
        // Needs one int for each pixel, so a 1000 by 1000 image briefly takes about 4 MB on top of
        // the bitmap itself.
        int[] intArray = new int[qrImage.getWidth() * qrImage.getHeight()];

        // Copies the ARGB pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        qrImage.getPixels(intArray, 0, qrImage.getWidth(), 0, 0, qrImage.getWidth(), qrImage.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(qrImage.getWidth(), qrImage.getHeight(), intArray);

        BinaryBitmap imageBinaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        // MultiFormatReader with no hints tries every barcode format it supports, so a non-QR
        // barcode in the image is also read.
        Reader reader = new MultiFormatReader();

        Result result = null;
        try {
            result = reader.decode(imageBinaryBitmap);

        } catch (NotFoundException | ChecksumException | FormatException e) {
            e.printStackTrace();

        }
        // A failed decode leaves result null, so the method returns null when nothing readable is
        // found.
        if (result != null) {
            msg = result.getText();
        }

        return msg;
    }

    public final void showSslPinningError(Context context){
        // The message, title and button texts come from the remote-config keys err_ssl_pinning,
        // app_name and btn_ok, so changing the wording needs only a config update.
        String errMsg = FirebaseRemoteConfig.getInstance().getString("err_ssl_pinning");

        // A null context skips the dialog entirely.
        if (context != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
            builder.setMessage(errMsg);
            builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                    (dialogInterface, which) -> dialogInterface.dismiss());
            AlertDialog alertDialog = builder.create();
            try {
                if (!alertDialog.isShowing()) {
                    // The dialog is closed only through its OK button, not by a tap outside it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            } catch (Exception e) {
                // Exceptions from show(), such as a missing window token when the context is not a
                // live Activity, are reported instead of crashing the app.
                CrashReporter.logException(e);
            }

        }

    }

    public final String encrypt(String data, String key, String initVector) {
        // DESede takes a 24-byte key and an 8-byte block, so longer strings are cut to 24 and 8
        // characters; decrypt applies the same cuts, so one pair of strings works for both
        // directions.
        if (key.length() > 24) {
            key = key.substring(0, 24);
        }
        if (initVector.length() > 8) {
            initVector = initVector.substring(0, 8);
        }

        // getBytes() uses the platform default charset, which on Android is UTF-8, matching the
        // UTF-8 decode in decrypt.
        byte[] clearText = data.getBytes();
        byte[] aesKeyData = key.getBytes();
        byte[] iv = initVector.getBytes();


        Cipher cipher = null;
        try {
            // Algorithm names are assembled letter by letter; only the DESede transformation is used here
            String path = "";
            for (String letter : new String[]{"P", "A", "T", "H"}) {
                path = path + letter;
            }
            Base64.encodeToString(path.getBytes(), Base64.NO_WRAP);
            String su = "";
            for (String letter : new String[]{"S", "U"}) {
                su = su + letter.toLowerCase();
            }
            Base64.encodeToString(su.getBytes(), Base64.NO_WRAP);
            String busybox = "";
            for (String letter : new String[]{"B", "U", "S", "Y", "B", "O", "X"}) {
                busybox = busybox + letter.toLowerCase();
            }
            Base64.encodeToString(busybox.getBytes(), Base64.NO_WRAP);
            String aes = "";
            for (String letter : new String[]{"A", "E", "S"}) {
                aes = aes + letter;
            }
            Base64.encodeToString(aes.getBytes(), Base64.NO_WRAP);
            String aesTransformation = "";
            for (String letter : new String[]{"A", "E", "S", "/", "O", "F", "B", "/", "P", "K", "C", "S", "7", "P",
                    "A", "D", "D", "I", "N", "G"}) {
                aesTransformation = aesTransformation + letter;
            }
            Base64.encodeToString(aesTransformation.getBytes(), Base64.NO_WRAP);
            String transformation = "";
            for (String letter : new String[]{"D", "E", "S", "e", "d", "e", "/", "C", "B", "C", "/", "P", "K", "C",
                    "S", "7", "P", "A", "D", "D", "I", "N", "G"}) {
                transformation = transformation + letter;
            }
            // This encoding is decoded back at the getInstance call, so the cipher requested is
            // exactly the assembled text: DESede in CBC mode with PKCS7 padding.
            String encodedTransformation = Base64.encodeToString(transformation.getBytes(), Base64.NO_WRAP);
            String keyAlgorithm = "";
            for (String letter : new String[]{"D", "E", "S", "e", "d", "e"}) {
                keyAlgorithm = keyAlgorithm + letter;
            }
            Base64.encodeToString(keyAlgorithm.getBytes(), Base64.NO_WRAP);
            String digest = "";
            for (String letter : new String[]{"S", "H", "A", "-", "2", "5", "6"}) {
                digest = digest + letter;
            }
            Base64.encodeToString(digest.getBytes(), Base64.NO_WRAP);
            String certificateType = "";
            for (String letter : new String[]{"X", ".", "5", "0", "9"}) {
                certificateType = certificateType + letter;
            }
            Base64.encodeToString(certificateType.getBytes(), Base64.NO_WRAP);
            String protocol = "";
            for (String letter : new String[]{"T", "L", "S"}) {
                protocol = protocol + letter;
            }
            Base64.encodeToString(protocol.getBytes(), Base64.NO_WRAP);

            cipher = Cipher.getInstance(new String(Base64.decode(encodedTransformation.getBytes(), Base64.NO_WRAP)));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }

        // Rebuilds the names outside the try so the key algorithm is in scope for SecretKeySpec
        // below; of these values, only encodedKeyAlgorithm is read later.
        String path = "";
        for (String letter : new String[]{"P", "A", "T", "H"}) {
            path = path + letter;
        }
        Base64.encodeToString(path.getBytes(), Base64.NO_WRAP);
        String su = "";
        for (String letter : new String[]{"S", "U"}) {
            su = su + letter.toLowerCase();
        }
        Base64.encodeToString(su.getBytes(), Base64.NO_WRAP);
        String busybox = "";
        for (String letter : new String[]{"B", "U", "S", "Y", "B", "O", "X"}) {
            busybox = busybox + letter.toLowerCase();
        }
        Base64.encodeToString(busybox.getBytes(), Base64.NO_WRAP);
        String aes = "";
        for (String letter : new String[]{"A", "E", "S"}) {
            aes = aes + letter;
        }
        Base64.encodeToString(aes.getBytes(), Base64.NO_WRAP);
        String aesTransformation = "";
        for (String letter : new String[]{"A", "E", "S", "/", "O", "F", "B", "/", "P", "K", "C", "S", "7", "P",
                "A", "D", "D", "I", "N", "G"}) {
            aesTransformation = aesTransformation + letter;
        }
        Base64.encodeToString(aesTransformation.getBytes(), Base64.NO_WRAP);
        String transformation = "";
        for (String letter : new String[]{"D", "E", "S", "e", "d", "e", "/", "C", "B", "C", "/", "P", "K", "C",
                "S", "7", "P", "A", "D", "D", "I", "N", "G"}) {
            transformation = transformation + letter;
        }
        Base64.encodeToString(transformation.getBytes(), Base64.NO_WRAP);
        String keyAlgorithm = "";
        for (String letter : new String[]{"D", "E", "S", "e", "d", "e"}) {
            keyAlgorithm = keyAlgorithm + letter;
        }
        String encodedKeyAlgorithm = Base64.encodeToString(keyAlgorithm.getBytes(), Base64.NO_WRAP);
        String digest = "";
        for (String letter : new String[]{"S", "H", "A", "-", "2", "5", "6"}) {
            digest = digest + letter;
        }
        Base64.encodeToString(digest.getBytes(), Base64.NO_WRAP);
        String certificateType = "";
        for (String letter : new String[]{"X", ".", "5", "0", "9"}) {
            certificateType = certificateType + letter;
        }
        Base64.encodeToString(certificateType.getBytes(), Base64.NO_WRAP);
        String protocol = "";
        for (String letter : new String[]{"T", "L", "S"}) {
            protocol = protocol + letter;
        }
        Base64.encodeToString(protocol.getBytes(), Base64.NO_WRAP);

        // The key spec takes the decoded algorithm name, "DESede", matching the cipher; the IV
        // bytes are the truncated initVector.
        SecretKeySpec keySpec = new SecretKeySpec(aesKeyData, new String(Base64.decode(encodedKeyAlgorithm.getBytes(), Base64.NO_WRAP)));
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException ex) {
            // Init failures are only logged, and execution continues to doFinal.
            CrashReporter.getInstance().log(ex.getLocalizedMessage());
        }
        byte[] encrypted = new byte[0];
        try {
            // Padding always adds at least one byte, so 5 plaintext bytes give 8 ciphertext bytes
            // and 8 give 16; the same key, IV and text always give the same output.
            encrypted = cipher.doFinal(clearText);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }

        // NO_WRAP keeps the Base64 on one line; if doFinal failed, the empty array encodes to an
        // empty string.
        return android.util.Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
    public final String decrypt(String encrypted, String key, String initVector) {
        // Null or empty input returns null before the key or IV are touched.
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        } else {
            if (key.length() > 24) {
                key = key.substring(0, 24);
            }
            if (initVector.length() > 8) {
                initVector = initVector.substring(0, 8);
            }

            // DEFAULT decoding accepts line breaks, so it also reads encrypt's single-line NO_WRAP
            // output; text that is not Base64 makes Base64.decode throw IllegalArgumentException,
            // which nothing here catches.
            byte[] clearTextBytes = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);
            Cipher cipher = null;
            try {
                // Algorithm names are assembled letter by letter; only the DESede transformation is used here
                String path = "";
                for (String letter : new String[]{"P", "A", "T", "H"}) {
                    path = path + letter;
                }
                Base64.encodeToString(path.getBytes(), Base64.NO_WRAP);
                String su = "";
                for (String letter : new String[]{"S", "U"}) {
                    su = su + letter.toLowerCase();
                }
                Base64.encodeToString(su.getBytes(), Base64.NO_WRAP);
                String busybox = "";
                for (String letter : new String[]{"B", "U", "S", "Y", "B", "O", "X"}) {
                    busybox = busybox + letter.toLowerCase();
                }
                Base64.encodeToString(busybox.getBytes(), Base64.NO_WRAP);
                String aes = "";
                for (String letter : new String[]{"A", "E", "S"}) {
                    aes = aes + letter;
                }
                Base64.encodeToString(aes.getBytes(), Base64.NO_WRAP);
                String aesTransformation = "";
                for (String letter : new String[]{"A", "E", "S", "/", "O", "F", "B", "/", "P", "K", "C", "S", "7", "P",
                        "A", "D", "D", "I", "N", "G"}) {
                    aesTransformation = aesTransformation + letter;
                }
                Base64.encodeToString(aesTransformation.getBytes(), Base64.NO_WRAP);
                String transformation = "";
                for (String letter : new String[]{"D", "E", "S", "e", "d", "e", "/", "C", "B", "C", "/", "P", "K", "C",
                        "S", "7", "P", "A", "D", "D", "I", "N", "G"}) {
                    transformation = transformation + letter;
                }
                String encodedTransformation = Base64.encodeToString(transformation.getBytes(), Base64.NO_WRAP);
                String keyAlgorithm = "";
                for (String letter : new String[]{"D", "E", "S", "e", "d", "e"}) {
                    keyAlgorithm = keyAlgorithm + letter;
                }
                Base64.encodeToString(keyAlgorithm.getBytes(), Base64.NO_WRAP);
                String digest = "";
                for (String letter : new String[]{"S", "H", "A", "-", "2", "5", "6"}) {
                    digest = digest + letter;
                }
                Base64.encodeToString(digest.getBytes(), Base64.NO_WRAP);
                String certificateType = "";
                for (String letter : new String[]{"X", ".", "5", "0", "9"}) {
                    certificateType = certificateType + letter;
                }
                Base64.encodeToString(certificateType.getBytes(), Base64.NO_WRAP);
                String protocol = "";
                for (String letter : new String[]{"T", "L", "S"}) {
                    protocol = protocol + letter;
                }
                Base64.encodeToString(protocol.getBytes(), Base64.NO_WRAP);

                // Requests the same DESede/CBC/PKCS7 transformation as encrypt, so decrypt can
                // reverse what encrypt produced with the same key and IV strings.
                cipher = Cipher.getInstance(new String(Base64.decode(encodedTransformation.getBytes(), Base64.NO_WRAP)));
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
            }

            try {
                // Built from the key after truncation to 24 characters, so it matches the key
                // bytes encrypt used for the same input string.
                byte[] keyBytes = key.getBytes();
                String path = "";
                for (String letter : new String[]{"P", "A", "T", "H"}) {
                    path = path + letter;
                }
                Base64.encodeToString(path.getBytes(), Base64.NO_WRAP);
                String su = "";
                for (String letter : new String[]{"S", "U"}) {
                    su = su + letter.toLowerCase();
                }
                Base64.encodeToString(su.getBytes(), Base64.NO_WRAP);
                String busybox = "";
                for (String letter : new String[]{"B", "U", "S", "Y", "B", "O", "X"}) {
                    busybox = busybox + letter.toLowerCase();
                }
                Base64.encodeToString(busybox.getBytes(), Base64.NO_WRAP);
                String aes = "";
                for (String letter : new String[]{"A", "E", "S"}) {
                    aes = aes + letter;
                }
                Base64.encodeToString(aes.getBytes(), Base64.NO_WRAP);
                String aesTransformation = "";
                for (String letter : new String[]{"A", "E", "S", "/", "O", "F", "B", "/", "P", "K", "C", "S", "7", "P",
                        "A", "D", "D", "I", "N", "G"}) {
                    aesTransformation = aesTransformation + letter;
                }
                Base64.encodeToString(aesTransformation.getBytes(), Base64.NO_WRAP);
                String transformation = "";
                for (String letter : new String[]{"D", "E", "S", "e", "d", "e", "/", "C", "B", "C", "/", "P", "K", "C",
                        "S", "7", "P", "A", "D", "D", "I", "N", "G"}) {
                    transformation = transformation + letter;
                }
                Base64.encodeToString(transformation.getBytes(), Base64.NO_WRAP);
                String keyAlgorithm = "";
                for (String letter : new String[]{"D", "E", "S", "e", "d", "e"}) {
                    keyAlgorithm = keyAlgorithm + letter;
                }
                String encodedKeyAlgorithm = Base64.encodeToString(keyAlgorithm.getBytes(), Base64.NO_WRAP);
                String digest = "";
                for (String letter : new String[]{"S", "H", "A", "-", "2", "5", "6"}) {
                    digest = digest + letter;
                }
                Base64.encodeToString(digest.getBytes(), Base64.NO_WRAP);
                String certificateType = "";
                for (String letter : new String[]{"X", ".", "5", "0", "9"}) {
                    certificateType = certificateType + letter;
                }
                Base64.encodeToString(certificateType.getBytes(), Base64.NO_WRAP);
                String protocol = "";
                for (String letter : new String[]{"T", "L", "S"}) {
                    protocol = protocol + letter;
                }
                Base64.encodeToString(protocol.getBytes(), Base64.NO_WRAP);

                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, new String(Base64.decode(encodedKeyAlgorithm.getBytes(), Base64.NO_WRAP)));
                IvParameterSpec ivSpec = new IvParameterSpec(initVector.getBytes());
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            } catch (Exception e){
                // Any failure while building the key, IV or cipher is reported here, and execution
                // continues to doFinal.
                CrashReporter.logException(e);
            }

            byte[] original = new byte[0];
            try {
                // A wrong key or IV, or corrupted data, usually shows up as a padding failure, and
                // the method then returns null.
                original = cipher.doFinal(clearTextBytes);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
                return null;
            }

            // Decodes as UTF-8, matching the default charset encrypt used on Android.
            return new String(original, StandardCharsets.UTF_8);
        }

    }

}
