/*
 * Drives the scan-and-pay flows through the app's screens under Robolectric: each test logs a
 * customer in, opens the scan screen or the store list from Home, and waits for the payment
 * details screen to be shown. The QR images are built with ZXing and written as PNG files to the
 * app's external files directory. The gallery button's picker is answered through ShadowActivity
 * with that file's Uri, and the PickedImage shadow decodes it. The @Before method registers a back
 * camera and grants the permissions before each test, and scan() checks that the live scanner's
 * camera really opened.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AlertDialog;
import actions.BankAccountConfirmSheet;
import app.home.HomeFragment;
import app.home.MerchantsFragment;
import app.network.BackendCase;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneySuccessFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Scan and pay: a merchant's QR from a picked image, a merchant's mobile and the store list, each to the payment's details; the QR paid with the MPIN. */
@Config(shadows = ScanAndPayTest.PickedImage.class)
public class ScanAndPayTest extends BackendCase {

    // Robolectric's MediaStore answers any image with a blank stand-in bitmap; this one reads the picked file, as Android does
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImage {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    // The device's back camera, and the permissions that the scan screen asks for
    @Before
    public void camera() {
        // Camera id 0 is registered as back-facing; scan() asserts that the scanner's camera
        // instance is open, so a camera has to be registered here.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Granted on the application's shadow before each test, so every test starts with both
        // permissions already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Test
    public void aStoresQrFromAPickedImageIsPaidWithTheMpinAtTheAmountItFixes() throws Exception {
        MainActivity main = allSet("57101200");
        scan(main);
        // The QR text has four pipe-separated fields; the last, 150.00, is the amount the store
        // fixes, which the details screen shows as 150 in a disabled field.
        pick(main, qr("MQR|5003|5003-1|150.00"));
        PayingToDetailsFragment details = details(main);
        assertEquals("City Parking Caudan (day pass)", details.binding.nameText.getText().toString());
        assertEquals("SAP", details.sendMoneyDetails.getTransactionTypeCode());
        assertEquals("150", details.binding.amountEdit.getText().toString());
        assertFalse(details.binding.amountEdit.isEnabled());

        details.binding.proceedButton.performClick();
        ShadowLooper.idleMainLooper();
        BankAccountConfirmSheet sheet = (BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment");
        sheet.binding.yesButton.performClick();
        await(() -> shown(main) instanceof MpinFragment);
        MpinFragment mpin = (MpinFragment) shown(main);
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof SendMoneySuccessFragment);
        assertTrue(shown(main) instanceof SendMoneySuccessFragment);
        // The merchant's account holds exactly 150 after the payment, so it starts at zero in this
        // test.
        assertEquals(0, new BigDecimal("150").compareTo(backend.bank.accountByNumber("30005003").balance));
        // 14850 plus the 150 paid gives 15000, so the payment takes no fee from the sender's
        // account.
        assertEquals(0, new BigDecimal("14850").compareTo(backend.bank.accountByNumber("1000000004").balance));
    }

    @Test
    public void aMerchantsMobileOpensItsPaymentWithTheAmountOpen() {
        MainActivity main = allSet("57101201");
        ScanQrFragment scan = scan(main);
        // Eight digits pass the screen's length check; the refusal test shows that seven digits
        // are rejected before any lookup.
        scan.binding.mobileNumberInput.setText("58200002");
        scan.binding.proceedButton.performClick();
        PayingToDetailsFragment details = details(main);
        assertEquals("Blue Lagoon Cafe", details.binding.nameText.getText().toString());
        assertEquals("200000005002", details.sendMoneyDetails.getAccountNo());
        assertEquals("SAP", details.sendMoneyDetails.getTransactionTypeCode());
        // The amount field stays enabled because no amount comes with a merchant found by mobile,
        // unlike a QR that fixes one.
        assertTrue(details.binding.amountEdit.isEnabled());
    }

    @Test
    public void aStoreFoundByNameInTheStoreListOpensItsPayment() {
        MainActivity main = allSet("57101202");
        MerchantsFragment stores = stores(main);
        // All four stores are listed before any search; the Curepipe search leaves one of them.
        assertEquals(4, stores.adapter.getItemCount());
        search(stores, "Curepipe");
        await(() -> stores.adapter.getItemCount() == 1);
        // The looper is idled so the RecyclerView lays out its row;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        ShadowLooper.idleMainLooper();
        stores.binding.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        PayingToDetailsFragment details = details(main);
        assertEquals("Sunrise Supermarket Curepipe", details.binding.nameText.getText().toString());
        assertEquals("1000005001", details.sendMoneyDetails.getAccountNo());
        // The store's QR code carries three fields and no amount, unlike the four-field code in
        // the first test.
        assertEquals("MQR|5001|5001-2", details.sendMoneyDetails.getQrCode());
    }

    @Test
    public void theScanScreenRefusesAnUnknownQrAnImageWithoutOneAndAnUnknownMobile() throws Exception {
        MainActivity main = allSet("57101203");
        ScanQrFragment scan = scan(main);
        // a QR that no store of the bank has: IVLDQR
        pick(main, qr("MQR|5001|5001-9"));
        // The code has the store format, but 5001-9 matches none of the bank's store entries, so
        // the same invalid-QR message is shown.
        invalid();
        // an image with no QR in it
        File blank = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "blank.png");
        // A new TYPE_INT_RGB image is all black, so the decoder finds no QR code in it.
        ImageIO.write(new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", blank);
        pick(main, Uri.fromFile(blank));
        invalid();
        // a mobile number too short is not looked up; one that no merchant has is refused
        scan.binding.mobileNumberInput.setText("5820000");
        scan.binding.proceedButton.performClick();
        // The too-short number is refused inline in the field's error text, with no dialog.
        assertEquals(rc("err_enter_valid_mobile_no"), scan.binding.mobileNumberError.getText().toString());
        scan.binding.mobileNumberInput.setText("58299999");
        scan.binding.proceedButton.performClick();
        invalid();
        // None of the refusals leaves the scan screen.
        assertTrue(shown(main) instanceof ScanQrFragment);
    }

    @Test
    public void aStoreSearchWithNoResultShowsTheEmptyViewUntilTheFieldIsCleared() {
        MainActivity main = allSet("57101204");
        MerchantsFragment stores = stores(main);
        search(stores, "Rose Hill");
        // The visible title is the empty view, which takes the place of the hidden list.
        await(() -> stores.binding.title.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stores.binding.recycler.getVisibility());
        stores.binding.searchField.setText("");
        // Clearing the field brings the full list back without the search key being pressed.
        await(() -> stores.binding.recycler.getVisibility() == View.VISIBLE);
        assertEquals(4, stores.adapter.getItemCount());
    }

    // Home's scan icon: the scan screen, its live scanner open
    private static ScanQrFragment scan(MainActivity main) {
        ((HomeFragment) shown(main)).binding.iconFour.performClick();
        ShadowLooper.idleMainLooper();
        ScanQrFragment scan = (ScanQrFragment) shown(main);
        assertTrue(scan.binding.barcodeScanner.getBarcodeView().getCameraInstance().isOpen());
        return scan;
    }

    // The gallery button, the picker answered with this image
    private static void pick(MainActivity main, Uri image) {
        ((ScanQrFragment) shown(main)).binding.galleryButton.performClick();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // getNextStartedActivityForResult takes the gallery intent that the click started, so the
        // click has to come first; receiveResult hands back RESULT_OK with the image Uri as its
        // data, as a picker would.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    // The drawer's merchants entry, opened from home's menu icon: the store list, once loaded
    private static MerchantsFragment stores(MainActivity main) {
        ((HomeFragment) shown(main)).binding.iconOne.performClick();
        // The drawer's merchants entry is looked up on the activity by its id once Home's menu
        // icon has opened the drawer.
        main.findViewById(R.id.llMerchants).performClick();
        ShadowLooper.idleMainLooper();
        MerchantsFragment stores = (MerchantsFragment) shown(main);
        // The list loads asynchronously, so callers receive the fragment only once it has rows.
        await(() -> stores.adapter.getItemCount() > 0);
        return stores;
    }

    // A name typed in the search field and the keyboard's search key pressed
    private static void search(MerchantsFragment stores, String name) {
        stores.binding.searchField.setText(name);
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor action handling as the
        // keyboard's search key would.
        stores.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // The invalid-QR message, then its OK
    private static void invalid() {
        await(() -> message().equals(rc("err_invalid_qr")));
        assertEquals(rc("err_invalid_qr"), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled after OK so the dialog's dismissal is processed before the test's
        // next step.
        ShadowLooper.idleMainLooper();
    }

    // A PNG of this text's QR code on the device
    private static Uri qr(String text) throws Exception {
        // ZXing encodes the text into a 240 by 240 matrix of modules.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set modules become black pixels and unset ones white, giving a plain
                // high-contrast QR image.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Every call writes to the same qr.png file, replacing the image from the previous call.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "qr.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private static PayingToDetailsFragment details(MainActivity main) {
        // The details screen opens after an asynchronous lookup, so this waits until it is the
        // shown fragment.
        await(() -> shown(main) instanceof PayingToDetailsFragment);
        return (PayingToDetailsFragment) shown(main);
    }
}
