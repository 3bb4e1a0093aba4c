/*
 * A singleton set of UI helpers for snackbars, toasts and alert dialogs, a full-screen loader
 * dialog, keyboard control, fragment transactions, status bar styling, saving and sharing views as
 * images, Base64 conversion and the views of a bill form. The instance keeps the last alert
 * dialog, confirm dialog and loader dialog in fields, so showConfirmDialog can close a dialog left
 * open by showAlertDialog, and hideLoader can close what showLoader opened. Several methods cast
 * their Context to AppCompatActivity and so need an activity context. Several catch their
 * exceptions and log or print them rather than throw.
 */
package app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base2.ConfirmClickListener;
import app.base2.PermissionClickListener;
import app.home.DialogButtonListener;
import app.logging.CrashReporter;

import com.lorsano.utils.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Objects;

public final class UiHelper {

    /**
     * Created lazily by getInstance with no locking; its dialogs and views must be used from the
     * main thread in any case.
     */
    public static UiHelper instance;
    /**
     * The last dialog built by showAlertDialog; showConfirmDialog dismisses it, and later
     * showAlertDialog calls return it.
     */
    public AlertDialog alertDialog;
    /**
     * The loader shown by showLoader; hideLoader or dismissLoader sets it back to null once they
     * close a showing loader.
     */
    public Dialog loaderDialog;
    public AlertDialog confirmDialog;
    /**
     * The listener from the last showConfirmDialog call; it is stored even when the context is
     * null and no dialog is shown.
     */
    public DialogListener callback;

    public UiHelper() {
        alertDialog = null;
        confirmDialog = null;
    }

    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }

    public void showSnackbar(final Context context, final View view, final String message) {
        // A null context or view, or a null or empty message, shows nothing.
        if (context == null || view == null || TextUtils.isEmpty(message)) {
            return;
        }

        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        if (snackbar == null || snackbar.getView() == null) {
            return;
        }

        snackbar.setAction(R.string.lbl_dismiss,
                new actions.ConfirmClickListener(snackbar, 3));
        snackbar.setActionTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary));

        final View view1 = snackbar.getView();
        // Lets the message run to five lines, so longer texts are not cut short.
        if (view1 != null) {
            ((TextView) view1.findViewById(com.google.android.material.R.id.snackbar_text))
                    .setMaxLines(5);
        }
        snackbar.show();
    }

    public AlertDialog showAlertDialog(final Context context, final String message,
            final boolean removeLoader) {
        // A null or empty message returns null without touching the stored dialog.
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        // With removeLoader false nothing is shown, and the dialog from an earlier call, or null,
        // is returned.
        if (removeLoader) {
            try {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                // The title and button text come from remote config keys, so they show whatever
                // the fetched or default config holds.
                dialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
                dialog.setMessage(message);
                dialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                        DialogButtonListener.DISMISS_LISTENER);
                alertDialog = dialog.create();

                if (!alertDialog.isShowing()) {
                    // Unlike the confirm dialog, this one closes on a touch outside it.
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }
            } catch (final Exception exception) {
                CrashReporter.logException(exception);
            }
        }

        return alertDialog;
    }

    public void showConfirmDialog(final Context context, final String message,
            final DialogListener listener) {
        try {
            // The stored alert dialog and any earlier confirm dialog are closed first, so the new
            // confirm dialog does not stack on top of them.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.dismiss();
            }
        } catch (final Exception exception) {
            CrashReporter.logException(exception);
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.dismiss();
        }

        // Stored before the null check, so it replaces any earlier listener even when no dialog
        // follows.
        callback = listener;

        if (context == null) {
            return;
        }

        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        dialog.setMessage(message);
        dialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                new ConfirmClickListener(this, 3));
        confirmDialog = dialog.create();

        if (!confirmDialog.isShowing()) {
            // A touch outside does not close it, so the user has to press the button.
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();
        }
    }

    public void showToast(final Context context, final String message) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showLoader(final Context context) {
        try {
            loaderDialog = new Dialog(context);
            loaderDialog.requestWindowFeature(1);

            // When there is no window, the dialog is never shown but still stays in loaderDialog.
            if (loaderDialog.getWindow() == null) {
                return;
            }

            try {
                loaderDialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                loaderDialog.setContentView(R.layout.animated_loader_layout);
                // Back presses cannot close it; hideLoader, dismissLoader or restartLoader must be
                // called.
                loaderDialog.setCancelable(false);
                loaderDialog.show();
            } catch (final Exception exception) {
                AppUtils.getInstance();
                exception.printStackTrace();

                // A loader that failed partway is dismissed but kept in loaderDialog, where
                // isShowing reports false.
                if (loaderDialog != null) {
                    loaderDialog.dismiss();
                }
            }
        } catch (final Exception exception) {
            CrashReporter.logException(exception);
        }
    }

    /**
     * Only a showing loader is closed and cleared; one that is not showing stays in the field as
     * it is.
     */
    public void hideLoader() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            try {
                loaderDialog.dismiss();
                // With the field set to null, a second call returns at once.
                loaderDialog.cancel();
                loaderDialog = null;
            } catch (final Exception exception) {
                CrashReporter.logException(exception);
            }
        }
    }

    public void dismissLoader() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            try {
                loaderDialog.dismiss();
                loaderDialog.cancel();
                loaderDialog = null;
            } catch (final Exception exception) {
                CrashReporter.logException(exception);
            }
        }
    }

    /**
     * Closes any showing loader first, so the new one does not open on top of an old one.
     */
    public void restartLoader(final Context context) {
        dismissLoader();
        showLoader(context);
    }

    /**
     * Returns a PNG of the bitmap scaled to 512 pixels wide, Base64-encoded.
     */
    public String bitmapToBase64(final Bitmap bitmap) {
        // The height keeps the aspect ratio: 1024x768 becomes 512x384, and 300x200 is scaled up to
        // 512x341, since the int cast drops the fraction of 341.33.
        final int width = 512;
        final int height = (int) ((double) width / bitmap.getWidth() * bitmap.getHeight());

        final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the 100 does not change the output.
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        final byte[] bytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT puts line breaks into the output, so a caller that needs a single line
        // has to remove them.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Reads the whole content behind the URI into memory, then encodes it; large files need room
     * for both the bytes and the longer Base64 string.
     */
    public String uriToBase64(final Uri uri, final Context context) {
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            // openInputStream can return null for some providers; the read below then throws, and
            // the catch returns null.
            final InputStream inputStream = contentResolver.openInputStream(uri);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            final int bufferSize = 1024;
            final byte[] buffer = new byte[bufferSize];
            int len;

            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }

            return Base64
                    .encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (final Exception exception) {
            CrashReporter.logException(exception);
            return null;
        }
    }

    public Bitmap viewToBitmap(final View view, final Context context) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The background, or plain white when the view has none, is painted before the view, so
        // transparent parts come out white rather than as empty pixels.
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(ContextCompat.getColor(context, R.color.white));
        }
        view.draw(canvas);
        return bitmap;
    }

    public String createImageFileName() {
        // Milliseconds since the epoch plus ".jpg", so a time of 1234 ms gives "1234.jpg"; two
        // calls in the same millisecond give the same name.
        return new Date().getTime() + ".jpg";
    }

    /**
     * Size in MiB: 3145728 bytes gives 3.0. Content URIs are measured by reading every byte, file
     * URIs by File.length, and any other scheme gives 0.
     */
    public double getFileSizeMb(final Context context, final Uri uri) {
        double fileSize = 0.;

        if (uri.getScheme().equals("content")) {
            try {
                final InputStream inputStream = context
                        .getContentResolver().openInputStream(uri);

                if (inputStream == null) {
                    return 0.;
                }

                // available() tells only what can be read without blocking, so the bytes are
                // counted.
                final byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fileSize += read;
                }
                inputStream.close();
            } catch (final Exception exception) {
                // A read error keeps the count of the bytes read up to that point.
                exception.printStackTrace();
            }
        } else if (uri.getScheme().equals("file")) {
            final String path = uri.getPath();
            File file = null;

            try {
                file = new File(path);
            } catch (final Exception exception) {
                exception.printStackTrace();
            }

            if (file != null) {
                // File.length gives 0 for a missing file, so a missing path reads as 0 MB.
                fileSize = file.length();
            }
        }

        return ((double) fileSize / (1024 * 1024));
    }

    /**
     * Renders the view and saves it as a JPEG with a time-based name in a pictures folder, through
     * MediaStore from API 29 and through file paths on external storage below it; failures are
     * logged.
     */
    public void saveImage(final View view, final Context context) {
        final Bitmap bitmap = viewToBitmap(view, context);
        OutputStream fos;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentResolver resolver = context.getContentResolver();
                final ContentValues contentValues = new ContentValues();
                contentValues.put(
                        MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + System.currentTimeMillis() +
                                ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment
                        .DIRECTORY_PICTURES + File.separator + "blink");
                final Uri imageUri = resolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null URI from insert throws here and ends in the catch, so no image is
                // written.
                Objects.requireNonNull(imageUri);
                fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } else {
                final String imagesDir = Environment.getExternalStorageDirectory().toString() +
                        "/blink/";
                final File file = new File(imagesDir);
                // The result of mkdirs is ignored; if the folder cannot be made, the
                // FileOutputStream below throws and the catch logs it.
                if (!file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.mkdirs();
                }
                final File image = new File(imagesDir + System.currentTimeMillis() + ".jpeg");
                fos = new FileOutputStream(image);
                MediaStore.Images.Media
                        .insertImage(context.getContentResolver(), bitmap, imagesDir +
                                System.currentTimeMillis() + ".jpeg", "");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (final Exception exception) {
            CrashReporter.logException(exception);
        }
    }

    public void shareViewAsImage(final View view, final Context context, final String imageName) {
        final Bitmap bitmap = viewToBitmap(view, context);
        // The PNG goes to the external cache directory, replacing any file of that name.
        final File file = new File(context.getExternalCacheDir(), imageName + ".png");
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider
                            .getUriForFile(context, context.getPackageName() +
                                    ".fileprovider", file) : Uri.fromFile(file));
            // imageName also serves as the chooser's title.
            context.startActivity(Intent.createChooser(intent, imageName
            ));
        } catch (final IOException exception) {
            AppUtils.getInstance();
            exception.printStackTrace();
        }
    }

    public String formatTwoDigits(final long value) {
        // Pads to at least two digits: 5 gives "05", 123 stays "123", and -5 gives "-5".
        return String.format("%02d", value);
    }

    public void showCustomSnackbar(final Context context, final String message, final int bgColor,
            final int length) {
        // context must be an AppCompatActivity, because the snackbar is attached to its content
        // view; the background and centred text are set after show() is called.
        final Snackbar snackbar = Snackbar.make(
                ((AppCompatActivity) context).findViewById(android.R.id.content), message, length);
        snackbar.show();
        final View snackbarLayout = snackbar.getView();
        snackbarLayout.setBackgroundColor(bgColor);
        final TextView snackbarTextView = snackbarLayout
                .findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Yes is handled by a PermissionClickListener built from the context, and No only dismisses;
     * the message is fixed text, not a remote config value.
     */
    public void showPermissionDialog(final Context context) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        dialog.setMessage("Allow Access");
        dialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("lbl_yes"),
                new PermissionClickListener(context, 3));
        dialog.setNegativeButton(FirebaseRemoteConfig.getInstance().getString("lbl_no"),
                DismissOnClickListener.instance);

        final Dialog permissionDialog = dialog.create();

        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    public void hideKeyboard(final Context context) {
        try {
            // A context that is not an AppCompatActivity throws ClassCastException, which is
            // swallowed, so nothing happens.
            final AppCompatActivity activity = (AppCompatActivity) context;
            final View view = activity.getCurrentFocus();

            if (view != null) {
                final InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (final Exception exception) {
            // the failure is not reported any further
            CrashReporter.getInstance();
        }
    }

    public void showKeyboardDelayed(final Context context, final View view) {
        try {
            // The request runs 100 ms later on the view's message queue through DeferredAction
            // kind 0, which does nothing if no view in the activity holds focus by then.
            view.postDelayed(new DeferredAction(context, view, 0), 100);
        } catch (final Exception exception) {
            // the failure is not reported any further
            CrashReporter.getInstance();
        }
    }

    /**
     * For use in an afterTextChanged callback. setText fires the watcher again, but the second
     * pass finds the text already uppercase and stops, so it does not loop, and the cursor is
     * moved to the end. toUpperCase uses the default locale, so in a Turkish locale "i" becomes
     * "İ".
     */
    public void forceUppercase(final AppCompatEditText editText, final Editable editable) {
        final String text = editable.toString();
        final String upperCase = text.toUpperCase();
        if (!text.equals(upperCase)) {
            editText.setText(upperCase);
            editText.setSelection(editText.length());
        }
    }

    public void showBottomSheet(final Context context, final BottomSheetDialogFragment sheet,
            final String tag, final Bundle args) {
        final AppCompatActivity activity = (AppCompatActivity) context;
        // The given Bundle replaces any arguments the sheet had; context must be an
        // AppCompatActivity.
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * The light-bar appearance, which gives dark icons, is set only from API 23; the black bar
     * colour and the two fullscreen flags are applied on every version, which keeps the status bar
     * visible.
     */
    public void setStatusBarIconsDark(final Activity activity, final View statusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(activity.getWindow(), statusBar);
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
        activity.getWindow().setStatusBarColor(ContextCompat
                .getColor(activity, R.color.black));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * The same steps as setStatusBarIconsDark, except that the icons are set light.
     */
    public void setStatusBarIconsLight(final Activity activity, final View statusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(activity.getWindow(), statusBar);
            windowInsetsController.setAppearanceLightStatusBars(false);
        }
        activity.getWindow().setStatusBarColor(ContextCompat
                .getColor(activity, R.color.black));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public void clearFragmentStack(final Context context) {
        try {
            final AppCompatActivity activity = (AppCompatActivity) context;
            final FragmentManager fragmentManager =
                    activity.getSupportFragmentManager();

            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry synchronously, so the
            // stack is empty when this returns; a call made after the state is saved throws
            // IllegalStateException, which is logged.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            fragmentManager.beginTransaction().commit();
        } catch (final Exception exception) {
            CrashReporter.logException(exception);
        }
    }

    public void popFragments(final Context context, int backStackLimit) {
        try {
            final AppCompatActivity activity = (AppCompatActivity) context;
            final FragmentManager fragmentManager =
                    activity.getSupportFragmentManager();

            // popBackStack only queues each pop, and the pops run later; asking for more pops than
            // the stack holds just empties it.
            for (int i = 0; i < backStackLimit; i++) {
                fragmentManager.popBackStack();
            }

            fragmentManager.beginTransaction().commit();
        } catch (final IllegalStateException exception) {
            AppUtils.getInstance();
            exception.printStackTrace();
        }
    }

    public void addFragment(final Context context,
            final Fragment fragment,
            final String addFragmentTag,
            final Bundle addFragmentData,
            final int containerId,
            final boolean hasBackStack) {
        try {
            // The keyboard is hidden before the switch, so it does not stay open over the new
            // fragment.
            hideKeyboard(context);

            final AppCompatActivity activity = (AppCompatActivity) context;
            final FragmentManager fragmentManager =
                    activity.getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();

            fragmentTransaction.addToBackStack(addFragmentTag);

            // A null or empty Bundle leaves the fragment's existing arguments in place.
            if (addFragmentData != null && !addFragmentData.isEmpty()) {
                fragment.setArguments(addFragmentData);
            }

            if (hasBackStack) {
                fragmentTransaction.addToBackStack(addFragmentTag);
            }

            // A zero id is rejected before replace; the exception is caught below and only
            // printed, so the call then does nothing.
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            // replace removes the fragments already in the container, and the tag lets
            // findFragmentByTag find this one later.
            fragmentTransaction.replace(containerId, fragment, addFragmentTag);

            fragmentTransaction.commit();
            final FragmentManager fragmentManager1 = activity
                    .getSupportFragmentManager();
            // Runs the commit at once, so the fragment is attached when this method returns.
            fragmentManager1.executePendingTransactions();
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The label above a bill field. The id is the field's, so label, input and error of one field
     * can be told apart only by their type.
     */
    public AppCompatTextView createTextView(final Context context, final Integer fieldId) {
        final AppCompatTextView textView = new AppCompatTextView(context);
        // fieldId is unboxed here, so a null id throws NullPointerException.
        textView.setId(fieldId);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        return textView;
    }

    /**
     * Starts INVISIBLE, so the form keeps its layout when the error is shown or hidden.
     */
    public AppCompatTextView createErrorTextView(final Context context, final Integer fieldId) {
        // Built by createTextView, so it shares the field's id, width and layout; only the colour
        // and visibility differ.
        final AppCompatTextView textView = createTextView(context, fieldId);
        textView.setTextColor(ContextCompat.getColor(context, R.color.red));
        textView.setVisibility(View.INVISIBLE);
        return textView;
    }

    /**
     * A field of type "date" (any case) takes no typing: it is filled from the month-year picker
     * that its click listener opens. Other types take one line of text.
     */
    public AppCompatEditText createEditText(final Context context, final Integer fieldId,
            final String type) {
        final AppCompatEditText editText = new AppCompatEditText(context);
        editText.setId(fieldId);
        editText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setSingleLine(true);
        // TYPE_NULL together with no focus keeps the soft keyboard from opening when the field is
        // tapped.
        if ("date".equalsIgnoreCase(type)) {
            editText.setFocusable(false);
            editText.setInputType(InputType.TYPE_NULL);
        }
        return editText;
    }

    /**
     * context must be an AppCompatActivity, as for the fragment calls above.
     */
    public AppCompatActivity getAppCompatActivity(final Context context) {
        return (AppCompatActivity) context;
    }

    /**
     * The first word of a name: "Jane Doe" gives "Jane". A null or blank name gives "".
     */
    public String getFirstName(final String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        // The name is trimmed and then split on runs of whitespace, so "  Ann   Lee " gives "Ann".
        return name.trim().split("\\s+")[0];
    }

    /**
     * Lets the window draw behind the status bar and makes the bar see-through.
     */
    public void setTransparentStatusBar(final int sdkInt, final Window window) {
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out as if the status bar were
            // hidden while the bar stays on screen; the SDK level comes from the caller rather
            // than from Build.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Dark status bar icons for a light screen, as setStatusBarIconsDark; only from API 23.
     */
    public void setLightStatusBar(final int sdkInt, final Window window, final View view) {
        if (sdkInt >= Build.VERSION_CODES.M) {
            new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(true);
        }
    }

    /**
     * Decodes the Base64 image and writes it into the app's private files under fileName,
     * replacing a file of that name. Failures are logged, not thrown.
     */
    public void saveImageToInternalStorage(final Context context, final String imageBase64,
            final String fileName) {
        // The file is opened, and any earlier content cleared, before decoding, so invalid Base64
        // leaves an empty file; the IllegalArgumentException from Base64.decode is logged, and
        // try-with-resources still closes the stream.
        try (OutputStream outputStream = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            outputStream.write(Base64.decode(imageBase64, Base64.DEFAULT));
        } catch (final Exception exception) {
            CrashReporter.logException(exception);
        }
    }
}
