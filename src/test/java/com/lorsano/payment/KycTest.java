/*
 * Drives registration past the OTP into the KYC forms. Each test reaches a verified mobile or
 * passport registration and opens the form through the OTP success button. It then attaches
 * documents through choose, and crop for photos, and checks what the form asks for or what
 * backend.bank records after submit. files writes a photo and a small PDF before each test so
 * choose can hand their Uris to the form. Photos set their path only after crop, while PDFs set it
 * directly, so the tests await the form's path fields rather than the click.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import app.network.BackendCase;
import backend.Bank;
import bottomsheet.CountryCodeDialog;
import com.lorsano.onboarding.CitizenFormFragment;
import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.OtpSuccessFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.onboarding.SetMpinFragment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The KYC documents after the OTP: the citizen and passport forms, each document sent as a file, then uploaded. */
public class KycTest extends BackendCase {

    /**
     * Set fresh before each test by files(): photo comes from photoOnDevice and pdf from the file
     * written there.
     */
    private Uri photo;
    private Uri pdf;

    // A small photo and PDF on the device, as a gallery or a file manager hands them on, and a camera app
    @Before
    public void files() throws Exception {
        photo = photoOnDevice();
        File doc = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "bill.pdf");
        // A minimal PDF of a few dozen ASCII bytes, well under the 2 MB limit the form enforces.
        Files.write(doc.toPath(), "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        pdf = Uri.fromFile(doc);
    }

    @Test
    public void aCitizenUploadsTheNicAndAnAddressProof() throws Exception {
        Activity main = launchApp();
        verifiedMobile(main, "57100500");
        CitizenFormFragment form = citizenForm(main);
        // On this form fullNameInput takes the residential address, as the error shown when it is
        // cleared in the third test confirms.
        form.binding.fullNameInput.setText("12 Royal Road, Port Louis");
        // citizenshipIcon attaches the NIC and cameraIcon the address proof, as the awaited path
        // fields show.
        form.binding.citizenshipIcon.performClick();
        choose(main, "Take a photo", photo);
        crop(main);
        await(() -> form.nicDocumentPath != null);
        form.binding.cameraIcon.performClick();
        choose(main, "Upload PDF", pdf);
        await(() -> form.addressProofPath != null);
        form.binding.termsCheckBox.setChecked(true);
        // Submit is enabled only with both documents attached and the terms ticked; the third test
        // checks this step by step.
        assertTrue(form.binding.submitButton.isEnabled());
        form.binding.submitButton.performClick();
        await(() -> shown(main) instanceof SetMpinFragment);

        Bank.Customer customer = backend.bank.customerByMobile("57100500");
        // Submitting uploads both documents, and the bank marks the customer docUploaded and
        // documentVerified.
        assertTrue(customer.docUploaded);
        assertTrue(customer.documentVerified);

        // registering again on the app's next start, the documents are in: straight to the MPIN
        Activity again = launchApp();
        // The same mobile registers again on a second launch; with the documents already at the
        // bank, the OTP success button skips the form.
        verifiedMobile(again, "57100500");
        ((OtpSuccessFragment) shown(again)).binding.primaryButton.performClick();
        // Idling the main looper is enough here, with no await, before SetMpinFragment is
        // expected.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(again) instanceof SetMpinFragment);
    }

    @Test
    public void aPassportHolderUploadsThePassportAndAnAddressProof() throws Exception {
        Activity main = launchApp();
        verifiedPassport(main, "57100501");
        NonCitizenFormFragment form = passportForm(main);
        form.binding.inputEditText.setText("Flat 3, Rue Royale, Victoria");
        // thirdIconImage attaches the passport, leftImage the address proof and
        // secondaryThumbnailImage the lease agreement, each confirmed by its awaited path.
        form.binding.thirdIconImage.performClick();
        choose(main, "Take a photo", photo);
        crop(main);
        await(() -> form.passportPath != null);
        form.binding.leftImage.performClick();
        // A gallery photo passes through crop just like a camera photo.
        choose(main, "Upload from gallery", photo);
        crop(main);
        await(() -> form.addressProofPath != null);
        // the lease agreement, which the form sends when there is one
        form.binding.secondaryThumbnailImage.performClick();
        choose(main, "Upload PDF", pdf);
        await(() -> form.leaseAgreementPath != null);
        form.binding.termsCheckBox.setChecked(true);
        assertTrue(form.binding.submitButton.isEnabled());
        form.binding.submitButton.performClick();
        await(() -> shown(main) instanceof SetMpinFragment);

        Bank.Customer customer = backend.bank.customerByMobile("57100501");
        // The bank records the passport as the customer's idType.
        assertEquals("PASSPORT", customer.idType);
        assertTrue(customer.docUploaded);
        assertTrue(customer.documentVerified);
    }

    @Test
    public void theCitizenFormAsksForWhatIsMissing() throws Exception {
        Activity main = launchApp();
        verifiedMobile(main, "57100502");
        CitizenFormFragment form = citizenForm(main);
        // an address typed, then taken back
        form.binding.fullNameInput.setText("12 Royal Road, Port Louis");
        form.binding.fullNameInput.setText("");
        // Clearing the typed address puts the missing-address error in termsLabel.
        assertEquals(rc("err_enter_residential_address"), form.binding.termsLabel.getText().toString());
        form.binding.fullNameInput.setText("12 Royal Road, Port Louis");

        // a PDF over 2 MB is not sent; an empty one the bank refuses
        form.binding.cameraIcon.performClick();
        // 3 << 20 is 3,145,728 bytes (3 MB), over the 2 MB limit, so the file is refused with
        // err_filesize before anything is sent.
        choose(main, "Upload PDF", file("statement.pdf", 3 << 20));
        assertEquals(rc("err_filesize"), message());
        form.binding.cameraIcon.performClick();
        choose(main, "Upload PDF", file("empty.pdf", 0));
        // A zero-byte PDF passes the size check, is sent and is refused by the bank; the message
        // shown carries the bank's complaint naming fileString.
        await(() -> message().contains("fileString"));
        // The refused file leaves addressProofPath null.
        assertNull(form.addressProofPath);

        // the NIC alone: the address proof is missing
        form.binding.citizenshipIcon.performClick();
        choose(main, "Upload from gallery", photo);
        crop(main);
        await(() -> form.nicDocumentPath != null);
        // With only the NIC attached, idLabel asks for the address proof and submit stays
        // disabled.
        assertEquals(rc("err_upload_address_proof"), form.binding.idLabel.getText().toString());
        assertFalse(form.binding.submitButton.isEnabled());

        // both documents in, the declaration not yet accepted
        form.binding.cameraIcon.performClick();
        choose(main, "Upload PDF", pdf);
        await(() -> form.addressProofPath != null);
        // Both documents attached but the terms unticked still keep submit disabled.
        assertFalse(form.binding.submitButton.isEnabled());
        form.binding.termsCheckBox.setChecked(true);
        assertTrue(form.binding.submitButton.isEnabled());
    }

    @Test
    public void thePassportFormAsksForThePassportAndAValidAddress() throws Exception {
        Activity main = launchApp();
        verifiedPassport(main, "57100503");
        NonCitizenFormFragment form = passportForm(main);
        form.binding.inputEditText.setText("Flat 3 <Rue Royale>");
        // The angle brackets make the address invalid, so actionText shows
        // err_enter_valid_address.
        assertEquals(rc("err_enter_valid_address"), form.binding.actionText.getText().toString());
        form.binding.inputEditText.setText("Flat 3, Rue Royale, Victoria");
        // the address proof alone: the passport is missing
        form.binding.leftImage.performClick();
        choose(main, "Upload PDF", pdf);
        await(() -> form.addressProofPath != null);
        assertEquals(rc("err_upload_passport"), form.binding.statusText.getText().toString());
        form.binding.termsCheckBox.setChecked(true);
        // Ticking the terms is not enough while the passport is missing.
        assertFalse(form.binding.submitButton.isEnabled());
    }

    @Test
    public void aLeasePhotoFirstLeavesTheAddressProofToUpload() throws Exception {
        Activity main = launchApp();
        verifiedPassport(main, "57102700");
        NonCitizenFormFragment form = passportForm(main);
        // firstIconImage attaches a lease photo before any address proof.
        form.binding.firstIconImage.performClick();
        choose(main, "Upload from gallery", photo);
        crop(main);
        await(() -> form.leaseAgreementPath != null);
        // leftImage, which attaches the address proof, stays enabled after the lease is in.
        assertTrue(form.binding.leftImage.isEnabled());
    }

    // The form that the OTP success screen's button opens, once the document types are in
    private static CitizenFormFragment citizenForm(Activity main) {
        ((OtpSuccessFragment) shown(main)).binding.primaryButton.performClick();
        // The form is returned only once citizenTypes is loaded, so the tests can rely on the
        // document types.
        await(() -> shown(main) instanceof CitizenFormFragment && !((CitizenFormFragment) shown(main)).citizenTypes.isEmpty());
        return (CitizenFormFragment) shown(main);
    }

    private static NonCitizenFormFragment passportForm(Activity main) {
        ((OtpSuccessFragment) shown(main)).binding.primaryButton.performClick();
        await(() -> shown(main) instanceof NonCitizenFormFragment && !((NonCitizenFormFragment) shown(main)).nationalities.isEmpty());
        return (NonCitizenFormFragment) shown(main);
    }

    // A file of that size on the device
    private static Uri file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // new byte[size] writes that many zero bytes; a size of 0 makes an empty file.
        Files.write(file.toPath(), new byte[size]);
        return Uri.fromFile(file);
    }

    // The registration form filled in with a passport from a country of the picker, then the OTP from the SMS
    private void verifiedPassport(Activity main, String mobileNo) {
        RegistrationFragment form = form(main);
        form.binding.addressEditText.setText("Jean Visitor");
        form.binding.nameEditText.setText("jean@mail.example");
        form.binding.pasteEditText.setText(mobileNo);
        form.binding.maleRadioButton.performClick();
        form.binding.idEditText.setText("P1234567");
        form.binding.subheadingText.performClick();
        // subheadingText opens the country picker. The await needs more than one country so that
        // position 1 has a holder to click.
        await(() -> picker(main) != null && picker(main).adapter.getItemCount() > 1);
        RecyclerView countries = picker(main).binding.countriesList;
        countries.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 in the picker is the country with code RE, and the form keeps it as
        // selectedCountryCode.
        assertEquals("RE", form.selectedCountryCode);
        form.binding.agreeCheckBox.setChecked(true);
        form.binding.submitButton.performClick();
        await(() -> shown(main) instanceof OtpFragment);
        // verify enters the OTP and leaves the OTP success screen shown, which passportForm then
        // uses.
        verify(main, (OtpFragment) shown(main));
    }

    private static CountryCodeDialog picker(Activity main) {
        // Looks the picker up by the tag CountryCodeBottomSheet in the activity's support fragment
        // manager; it is null until shown, which the await in verifiedPassport allows for.
        return (CountryCodeDialog) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("CountryCodeBottomSheet");
    }
}
