/*
 * Exercises the profile area against the test backend's bank: editing the name and photo, showing
 * and exporting the personal QR code, managing linked accounts and their balances, and
 * deregistering. Small helpers move between screens. The profile helper taps the bottom
 * navigation, banks opens the account list from the profile, row reads a bound list row, and
 * button presses a dialog button. Each helper idles the main looper so the next screen or dialog
 * exists before the test reads it. Results are checked on the views and also on the bank's
 * customer and account records. The picture used for the camera path is prepared before each test
 * in device.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.adapter.BankAccountAdapter;
import app.bank.CheckBalanceBanksFragment;
import app.bank.CheckBalanceMpinFragment;
import app.bank.DisplayBalanceFragment;
import app.databinding2.ProfileHeaderBinding;
import app.home.EditProfileFragment;
import app.home.HomeFragment;
import app.home.MyQrCodeFragment;
import app.home.ProfileFragment;
import app.main.PrefsHelper;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The profile: the name and photo changed, my QR code, my bank accounts, and deregistering. */
public class ProfileTest extends BackendCase {

    /**
     * A picture prepared on the device before each test and handed to the camera choice.
     */
    private Uri photo;

    @Before
    public void device() throws Exception {
        photo = photoOnDevice();
    }

    @Test
    public void theNameIsEditedAndAPhotoTakenCroppedAndSaved() throws Exception {
        MainActivity main = allSet("57101700");
        ProfileFragment profile = profile(main);
        profile.binding.editIcon.performClick();
        ShadowLooper.idleMainLooper();
        EditProfileFragment edit = (EditProfileFragment) shown(main);
        edit.binding.nameInput.setText("Priya Doorgakant");
        edit.binding.submitButton.performClick();
        // Saving the name rebuilds the profile, so the test waits for a ProfileFragment instance
        // other than the one it started from.
        await(() -> shown(main) instanceof ProfileFragment && shown(main) != profile);
        ProfileFragment updated = (ProfileFragment) shown(main);
        assertEquals("Priya Doorgakant", updated.binding.profileNameText.getText().toString());
        Bank.Customer customer = backend.bank.customerByMobile("57101700");
        // The bank's customer record holds the new name too, not only the screen.
        assertEquals("Priya Doorgakant", customer.name);

        // the camera's photo, cropped, saved as a file then made the profile's photo
        updated.binding.uploadPhotoIcon.performClick();
        choose(main, "Take a photo", photo);
        crop(main);
        // The upload finishes asynchronously, and the session's image path becoming non-null marks
        // its end.
        await(() -> SessionManager.getInstance().customerProfile.getProfileImagePath() != null);
        // The bank stores the path as the Customer folder, a backslash, the customer id and a
        // dash, and the session holds that same path.
        assertTrue(customer.profileImagePath.startsWith("Customer\\" + customer.customerId + "-"));
        assertEquals(customer.profileImagePath, SessionManager.getInstance().customerProfile.getProfileImagePath());
        // the profile shows the photo (40 pixels wide on the device), which the stand-in serves back, over the initials
        ProfileFragment shownProfile = (ProfileFragment) shown(main);
        // The initials go GONE once the photo has loaded. The 40-pixel width is read from the
        // bitmap the image view holds.
        await(() -> shownProfile.binding.nameInitialsText.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, shownProfile.binding.profileImage.getVisibility());
        assertEquals(40, ((BitmapDrawable) shownProfile.binding.profileImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void myQrCodeFromHomesPhotoHoldsTheDefaultAccountsCodeAndIsSavedAndShared() throws Exception {
        MainActivity main = allSet("57101701");
        ((HomeFragment) shown(main)).binding.shapeImage.performClick();
        ShadowLooper.idleMainLooper();
        ((ProfileFragment) shown(main)).binding.myQrCodeLabel.performClick();
        ShadowLooper.idleMainLooper();
        MyQrCodeFragment qr = (MyQrCodeFragment) shown(main);
        Bitmap image = ((BitmapDrawable) qr.binding.secondIconView.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied out row by row into one array so ZXing can binarise
        // and decode them.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The decoded text must equal the qrCode field of the JSON for account 1000000004, the
        // customer's default account.
        assertEquals(backend.bank.accountByNumber("1000000004").json(backend.bank).get("qrCode").getAsString(), text);

        // saved: a JPEG in the gallery; shared: the chooser with the image
        qr.binding.firstIconView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("msg_qr_saved"), message());
        // The first insert recorded by the content resolver is the saved QR image, and it must be
        // a JPEG.
        assertEquals("image/jpeg", Shadows.shadowOf(main.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        ShadowDialog.getLatestDialog().dismiss();
        qr.binding.thirdIconView.performClick();
        // The chooser's EXTRA_INTENT holds the ACTION_SEND intent, and the shared file is a PNG
        // named Share QR Code in the external cache dir.
        Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(new File(main.getExternalCacheDir(), "Share QR Code.png").length() > 0);
    }

    @Test
    public void aSecondAccountIsMadePrimaryThenRemovedAndTheFirstTakesOver() {
        Bank.Customer customer = gatePassed("57101702");
        link(customer, "30000004");
        // The newly linked account is made non-default, so 1000000004 is the only primary when the
        // list opens.
        backend.bank.accountByNumber("30000004").isDefault = false;
        MainActivity main = loggedInHome(customer);
        CheckBalanceBanksFragment banks = banks(main);
        assertEquals(2, banks.adapter.getItemCount());
        // The primary row hides its make-primary control, so row 0 shows none at first.
        assertEquals(View.GONE, row(banks, 0).footerText.getVisibility());

        // the second made primary
        row(banks, 1).footerText.performClick();
        // The switch goes through the bank, and the adapter's second entry becoming default marks
        // the reply.
        await(() -> banks.adapter.banks.get(1).isDefault());
        assertTrue(backend.bank.accountByNumber("30000004").isDefault);
        assertFalse(backend.bank.accountByNumber("1000000004").isDefault);
        // After the switch, row 0 is no longer primary and offers the control again.
        assertEquals(View.VISIBLE, row(banks, 0).footerText.getVisibility());

        // then removed, once confirmed: the first is the primary again, in the session too
        row(banks, 1).iconImage.performClick();
        assertEquals(rc("msg_remove_bank_account"), message());
        // The account is removed only after the confirm dialog's positive button is pressed.
        button(DialogInterface.BUTTON_POSITIVE);
        await(() -> banks.adapter.getItemCount() == 1);
        assertEquals("1000000004", banks.adapter.banks.get(0).getAccountNumber());
        assertTrue(banks.adapter.banks.get(0).isDefault());
        assertEquals(1, customer.accounts.size());
        // The session's remaining account is default again, matching the bank's list of one.
        assertTrue(SessionManager.getInstance().customerProfile.getCustomerAccounts().get(0).isDefault());
    }

    @Test
    public void deregisteringClearsTheTokensAndOpensTheRegistration() {
        MainActivity main = allSet("57101703");
        profile(main).binding.deregisterLabel.performClick();
        assertEquals(rc("msg_deregister"), message());
        button(DialogInterface.BUTTON_POSITIVE);
        await(() -> shown(main) instanceof RegistrationFragment);
        // Deregistering empties the stored device token and marks the bank's customer as no longer
        // registered.
        assertEquals("", PrefsHelper.getInstance(main).getString("deviceToken"));
        assertFalse(backend.bank.customerByMobile("57101703").registered);
    }

    @Test
    public void theNameAndThePhotoAreChecked() throws Exception {
        MainActivity main = allSet("57101704");
        profile(main).binding.editIcon.performClick();
        ShadowLooper.idleMainLooper();
        EditProfileFragment edit = (EditProfileFragment) shown(main);
        edit.binding.nameInput.setText("");
        // Validation runs as the text changes. An empty name, a name starting with a digit, and
        // 100 letters each show their own error and keep submit disabled.
        assertEquals(rc("err_invalid_name"), edit.binding.errorLabel.getText().toString());
        assertFalse(edit.binding.submitButton.isEnabled());
        edit.binding.nameInput.setText("7 Priya");
        assertEquals(rc("err_enter_valid_name"), edit.binding.errorLabel.getText().toString());
        assertFalse(edit.binding.submitButton.isEnabled());
        // a hundred letters: the screen warns and sends nothing
        edit.binding.nameInput.setText("P".repeat(100));
        assertEquals(rc("err_name_limit"), edit.binding.errorLabel.getText().toString());
        assertFalse(edit.binding.submitButton.isEnabled());
        // Clicking the disabled button builds no request, so the presenter's request stays null
        // and the bank's name is unchanged.
        edit.binding.submitButton.performClick();
        assertNull(edit.presenter.request);
        assertSame(edit, shown(main));
        assertEquals("Test Customer", backend.bank.customerByMobile("57101704").name);

        // a photo over 2 MB from the gallery is not sent
        profile(main).binding.uploadPhotoIcon.performClick();
        // The file from noise triggers err_filesize before any upload, so the bank stores no image
        // path.
        choose(main, "Upload from gallery", noise());
        assertEquals(rc("err_filesize"), message());
        assertNull(backend.bank.customerByMobile("57101704").profileImagePath);
    }

    @Test
    public void myQrCodeWaitsForTheDocumentsThenForABank() {
        MainActivity main = loggedInHome("57101705");
        profile(main).binding.myQrCodeLabel.performClick();
        // An unverified customer gets only the verification message and stays on the profile.
        assertEquals(rc("msg_doc_verification"), message());
        assertTrue(shown(main) instanceof ProfileFragment);

        // documents verified, no bank: the dialog's button opens the banks to link one
        registeredHere("57101706").documentVerified = true;
        MainActivity verified = loggedInHome("57101706");
        profile(verified).binding.myQrCodeLabel.performClick();
        assertEquals(rc("msg_no_bank"), message());
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(verified) instanceof SelectBankFragment);
    }

    @Test
    public void aDeclinedDeregistrationLeavesTheNoBankDialogToOpenTheBanks() {
        Bank.Customer customer = registeredHere("57102400");
        customer.documentVerified = true;
        MainActivity main = loggedInHome(customer);
        ProfileFragment profile = profile(main);
        profile.binding.deregisterLabel.performClick();
        // Declining deregistration leaves the profile working: the no-bank dialog still leads to
        // the bank list, and the customer stays registered.
        button(DialogInterface.BUTTON_NEGATIVE);
        profile.binding.myQrCodeLabel.performClick();
        assertEquals(rc("msg_no_bank"), message());
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(main) instanceof SelectBankFragment);
        assertTrue(customer.registered);
    }

    @Test
    public void aDeclinedRemovalOrDeregistrationChangesNothingAndAnAccountGoneAtTheBankIsRefused() {
        Bank.Customer customer = gatePassed("57101707");
        link(customer, "30000004");
        backend.bank.accountByNumber("30000004").isDefault = false;
        MainActivity main = loggedInHome(customer);
        profile(main).binding.deregisterLabel.performClick();
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown(main) instanceof ProfileFragment);
        assertTrue(customer.registered);

        CheckBalanceBanksFragment banks = banks(main);
        row(banks, 1).iconImage.performClick();
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, customer.accounts.size());
        // removed at the bank meanwhile: INVACC, the list kept
        customer.accounts.remove(1).customerAccountId = 0;
        row(banks, 1).iconImage.performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        // The refusal comes back from the bank, so the test waits for it, and the list still shows
        // both rows afterwards.
        await(() -> message().equals("This bank account is not linked to your profile."));
        assertEquals("This bank account is not linked to your profile.", message());
        assertEquals(2, banks.adapter.getItemCount());
    }

    @Test
    public void eachLinkedAccountsBalanceShowsAfterTheMpinAndAWrongMpinShowsNone() {
        Bank.Customer customer = gatePassed("57101900");
        link(customer, "30000004");
        // 1234.5 checks formatting: it shows with two decimals as 1,234.50, while 15000 shows as
        // 15,000 with none.
        backend.bank.accountByNumber("30000004").balance = new BigDecimal("1234.5");
        MainActivity main = loggedInHome(customer);
        CheckBalanceBanksFragment banks = banks(main);
        assertEquals(rc("btn_check_balance"), row(banks, 0).initialsText.getText().toString());
        // Each pair holds the bank name and formatted balance expected for that row's pass of the
        // loop.
        String[][] expected = {{"Island Commercial Bank", "MUR 15,000"}, {"Lorsano Wallet", "MUR 1,234.50"}};
        DisplayBalanceFragment balance = null;
        // Only the first pass also tries a wrong MPIN and presses Done. The second pass keeps its
        // balance screen for the send-money check after the loop.
        for (int i = 0; i < 2; i++) {
            row(banks, i).initialsText.performClick();
            ShadowLooper.idleMainLooper();
            CheckBalanceMpinFragment mpin = (CheckBalanceMpinFragment) shown(main);
            if (i == 0) {
                // a wrong MPIN (INVPIN): the message, the field cleared, no balance
                mpin.binding.etMpin.setText("2581");
                mpin.binding.btnMpinContinue.performClick();
                await(() -> message().startsWith("Invalid MPIN"));
                assertEquals("Invalid MPIN. 2 attempts left.", message());
                assertEquals("", mpin.binding.etMpin.getText().toString());
                assertSame(mpin, shown(main));
                ShadowDialog.getLatestDialog().dismiss();
            }
            // the bank and the balance that the stand-in holds
            mpin.binding.etMpin.setText("2580");
            mpin.binding.btnMpinContinue.performClick();
            await(() -> shown(main) instanceof DisplayBalanceFragment);
            balance = (DisplayBalanceFragment) shown(main);
            assertEquals(expected[i][0], balance.binding.bankNameText.getText().toString());
            assertEquals(expected[i][1], balance.binding.bankBalanceText.getText().toString());
            assertEquals(rc("lbl_balance_fetched_sucess"), balance.binding.balanceText.getText().toString());
            if (i == 0) {
                // Done: back to the list
                balance.binding.doneButton.performClick();
                ShadowLooper.idleMainLooper();
                // Done returns to the very same list fragment instance, not a new one.
                assertSame(banks, shown(main));
            }
        }
        // Send money: send money, as Home's icon opens it
        balance.binding.sendMoneyButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof SendMoneyFragment);
    }

    // Profile's my bank accounts
    private static CheckBalanceBanksFragment banks(MainActivity main) {
        // Goes through profile first, so the list can be opened from any tab.
        profile(main).binding.myBankAccountLabel.performClick();
        ShadowLooper.idleMainLooper();
        return (CheckBalanceBanksFragment) shown(main);
    }

    private static ProfileHeaderBinding row(CheckBalanceBanksFragment banks, int position) {
        // Idling first lets the RecyclerView lay out and bind its rows.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        ShadowLooper.idleMainLooper();
        return ((BankAccountAdapter.BankViewHolder) banks.binding.recycler.findViewHolderForAdapterPosition(position)).binding;
    }

    // A button of the dialog on screen
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling after the click lets the dialog's handler, and any screen change it starts, run
        // before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    // A photo of noise, whose JPEG stays large
    private static Uri noise() throws Exception {
        // 2100 by 2100 random RGB pixels, 4,410,000 in all, compress poorly. The fixed seed 7
        // makes the image identical on every run.
        BufferedImage image = new BufferedImage(2100, 2100, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int y = 0; y < 2100; y++) {
            for (int x = 0; x < 2100; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        // The image is written as a PNG into the app's external files dir and returned as a file
        // Uri for the gallery choice.
        File png = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "noise.png");
        ImageIO.write(image, "png", png);
        return Uri.fromFile(png);
    }

    private static ProfileFragment profile(MainActivity main) {
        // Taps the bottom navigation's profile item and idles, so each call returns the profile
        // fragment shown at that moment.
        main.binding.bottomNav.findViewById(R.id.menu_profile).performClick();
        ShadowLooper.idleMainLooper();
        return (ProfileFragment) shown(main);
    }
}
