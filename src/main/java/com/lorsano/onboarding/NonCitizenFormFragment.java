/*
 * Runs the non-citizen onboarding form: the user uploads a passport, an address proof and,
 * optionally, a lease agreement, enters a residential address and accepts the terms before
 * submitting. A file comes from the camera, the gallery or a PDF picker. The `requestCode` field
 * routes each `onActivityResult` call: photos are size-checked and cropped, then Base64-encoded
 * and sent through `documentUploadPresenter`, while PDFs are size-checked and sent directly. The
 * `usePassport`, `useAddressProof` and `useLeaseAgreement` flags pick which slot a result fills.
 * `onAccountSelected` stores the returned file name in that slot, and `onClick` puts the stored
 * names and the address into a `CustomerRegistration` for `submitPresenter`. Document types come
 * back through `onSearchResults`, which fills the spinner whose selection becomes the
 * address-proof type.
 */
package com.lorsano.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base2.CoreFragment;
import app.biller.AccountCallback;
import app.biller.CloseCallback;
import app.biller.SearchCallback;
import app.main.AppUtils;
import app.main.UiHelper;
import app.main.ImageUtils;
import app.model2.CustomerDocument;
import app.model2.CustomerRegistration;
import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.model4.FileReference;
import app.model4.LookupItem;
import app.presenter.DocumentTypeHandler;
import app.presenter.ResponseRouter;
import app.presenter.ResponseRouter2;
import app.sendmoney.otp.ServiceCallbacks;
import app.ui.listeners.ButtonClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.EnterKeyListener2;
import app.ui.listeners.FocusListener;
import app.ui.listeners.OnboardingCheckListener;
import listeners.UploadButtonClickListener;
import app.onboarding.binding.ProfileFormBaseBinding;
import actions.BankDialogClickListener;
import actions.ConfirmClickListener;
import actions.OnboardingClickListener;
import actions.ServiceChargeClickListener;
import app.listeners.ActivityResultHost;
import app.util.RecyclerUtils;
import app.util.FileUtils;
import app.analytics.Analytics;
import enums.DocumentType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view layer for three presenters. It receives uploaded-file references through
 * `onAccountSelected`, lookup lists through `onSearchResults`, and loading resets through
 * `onSearchCleared`, and it handles spinner selection, button clicks and activity and permission
 * results itself.
 */
public class NonCitizenFormFragment extends CoreFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ActivityResultHost, AccountCallback, CloseCallback, SearchCallback {
    public static final int NO_OP_CODE = 0;

    /**
     * `showUploadOptionsDialog` shows these labels in this order, and the index the user taps goes
     * to `DialogClickListener`.
     */
    public final CharSequence[] uploadOptions = {"Take a photo", "Upload from gallery", "Upload PDF", "Cancel"};

    // Request code of the pending camera, gallery, crop or PDF operation
    public int requestCode;
    public Context context;
    /**
     * These three fields hold the file names returned by `onAccountSelected`, not device paths. A
     * null or empty value means that document has not been uploaded, and the validators treat it
     * as missing.
     */
    public String passportPath;
    public String addressProofPath;
    public String leaseAgreementPath;

    /**
     * Holds the text of the selected spinner entry and is sent as the type of the address-proof
     * document. After each lookup load it resets to the first entry, or keeps its old value if the
     * list comes back empty.
     */
    public String documentType;
    /**
     * Mirrored from the address input on every keystroke, so validation reads this field rather
     * than the view.
     */
    public String residentialAddress;
    /**
     * `onSearchResults` sets this to true and `onSearchCleared` sets it to false. While it is
     * true, touching the spinner sends no new lookup request.
     */
    public boolean isLoading = false;
    public Uri pdfUri;
    /**
     * This same list object is the backing list of the spinner adapter, so spinner positions match
     * list indexes one-to-one.
     */
    public ArrayList<String> nationalities = new ArrayList<>();
    public View rootView;
    public ProfileFormBaseBinding binding;
    /**
     * These flags decide which document slot a result fills. Every branch checks them in the order
     * passport, address proof, lease agreement, so if more than one is true the earlier one wins.
     */
    public boolean useAddressProof = false;
    public boolean useLeaseAgreement = false;
    public boolean usePassport = false;
    public Uri imageUri = null;
    public ResponseRouter2 documentUploadPresenter;
    public ResponseRouter submitPresenter;
    public DocumentTypeHandler nationalityLoader;
    /**
     * Holds the camera photo or the gallery copy that the crop branch encodes for upload.
     * `onAccountSelected` deletes it once an upload is acknowledged, but the field is not cleared.
     */
    public File tempFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("passportNumber");
        }
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Reacts only to `ACTION_UP`, and returns false so the spinner still gets the touch
            // and opens its dropdown.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isLoading) {
                    nationalityLoader.requestForgotMpin(new EmptyParcelModel());
                }
            }
            return false;
        }
    };

    @Override
    public final void onClosed() {
        // When the callback reports a close, pushes the MPIN setup screen onto the back stack of
        // the shared fragment container.
        UiHelper.getInstance().addFragment(context, SetMpinFragment.newInstance(),
                "SetupMpinFragment", new Bundle(), R.id.fragment_container, true);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Kept for dialogs, the adapter and link colours. It stays null until the fragment is
        // attached.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Builds the view and wires its listeners only on the first call. Later calls return the
        // cached view, so presenters, listeners and field state survive a view recreation.
        if (rootView == null) {
            //Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_non_citizen_form, container, false);
            rootView = binding.getRoot();

            documentUploadPresenter = new ResponseRouter2(NonCitizenFormFragment.this, 1);
            submitPresenter = new ResponseRouter(NonCitizenFormFragment.this, 6);
            nationalityLoader = new DocumentTypeHandler(NonCitizenFormFragment.this);
            // Requests the document types once at creation, and `onSearchResults` later fills the
            // spinner with the reply.
            nationalityLoader.requestForgotMpin(new EmptyParcelModel());

            // Disable submit button
            binding.submitButton.setEnabled(false);

            //Set helper text
            ServiceCallbacks.setRemoteText("msg_proceed_with_passport_number", binding.helperText);

            // Listener to the terms and conditions
            binding.termsCheckBox.setOnCheckedChangeListener(new OnboardingCheckListener(NonCitizenFormFragment.this));

            // Set a click listener for the Submit button
            binding.submitButton.setOnClickListener(NonCitizenFormFragment.this);

            // Set a click listener for the Selectable Text
            binding.selectableText.setOnClickListener(NonCitizenFormFragment.this);

            // Load the document types when the spinner is touched
            binding.optionSpinner.setOnTouchListener(touchListener);

            binding.optionSpinner.setOnKeyListener(EnterKeyListener2.INSTANCE);

            // Clickable span that opens the terms and conditions
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public final void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // `cameFrom` goes through the bundle given to `addFragment`, while the
                    // fragment's own arguments are set to an empty bundle.
                    bundle.putString("cameFrom", "NonCitizenFragment");

                    Fragment fragment = new TermsAndConditionsBottomSheet();
                    fragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(context, fragment, "TermsAndConditionsFragment", bundle, R.id.fragment_container, true);
                }

                @Override
                public final void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true); // Add underline to the text
                    ds.setColor(ContextCompat.getColor(context, R.color.standardLink)); // Change text color to the link color
                }
            };

            // Any failure while building the footer is logged and leaves `selectableText` with
            // whatever text it already had.
            try {

                String fullText = FirebaseRemoteConfig.getInstance().getString("lbl_footer_doc_verification"); // Footer text that may contain "privacy policy"
                // Lower-cases with `Locale.ROOT` so the match does not depend on device language
                // rules, such as the Turkish dotted and dotless i.
                if (fullText.toLowerCase(Locale.ROOT).contains("privacy policy")) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
                    String clickableText = "privacy policy"; // The text which should be clickable

                    // Create a pattern to match the clickable text (case-insensitive)
                    Pattern pattern = Pattern.compile(clickableText, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(fullText);

                    // Loop through each occurrence of the clickable text and apply the ClickableSpan
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    binding.selectableText.setText(spannable);
                    // Set the movement method to make the text clickable
                    binding.selectableText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // Without the phrase, the footer is shown as plain text and no link movement
                    // method is set.
                    binding.selectableText.setText(fullText);
                }
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }

            // Each upload area's image gets its own listener class, and every one is created with
            // this fragment and the argument 1.
            binding.thirdIconImage.setOnClickListener(new ConfirmClickListener(this, 1));
            binding.leftImage.setOnClickListener( new BankDialogClickListener(this, 1));
            binding.firstIconImage.setOnClickListener( new ServiceChargeClickListener(this, 1));
            binding.thumbnailImage.setOnClickListener( new OnboardingClickListener(this, 1));
            binding.avatarImage.setOnClickListener( new UploadButtonClickListener(this, 1));
            binding.secondaryThumbnailImage.setOnClickListener( new ButtonClickListener(this, 1));

            // Residential Address text listener
            binding.inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Update the residential address
                    residentialAddress = binding.inputEditText.getText().toString();

                    // Clear error text when user starts typing
                    binding.actionText.setText("");
                }

                @Override
                public final void afterTextChanged(Editable s) {
                    //Validate the edit text
                    validateResidentialAddress();
                }
            });

            binding.inputEditText.setOnFocusChangeListener(new FocusListener(this, 0));
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another fragment restores this screen's title
        // and toolbar buttons.
        Analytics.instance.setToolbar(true,
                FirebaseRemoteConfig.getInstance()
                        .getString("ttl_upload_document"), true, false, true,
                FirebaseRemoteConfig.getInstance().getString("lbl_one"),
                false);
        Analytics.instance.setBackVisible(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The choice of branch comes from the stored `this.requestCode`, not the parameter. A
        // cancelled result changes nothing, so the field keeps its value.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of the pending camera, gallery, crop or PDF operation
        if (resultCode != Activity.RESULT_CANCELED) {
            // Camera branch: `tempFile` already holds the photo. A photo over 10 MB shows the size
            // dialog and stops; for example, 12 MB is rejected and 4 MB goes on. Otherwise the
            // field becomes 102 before the crop starts, so the crop result lands in the crop
            // branch.
            if (this.requestCode == 100) {
                try {
                    ImageUtils imageUtils = ImageUtils.getInstance();

                    Uri uri = imageUtils.getUriForFile(context, tempFile);

                    // Get the saved image filePath
                    String path = imageUtils.lastImagePath;

                    // Load the bitmap from the saved path
                    Bitmap bitmap = imageUtils.loadBitmap(path);

                    // Convert the bitmap to Base64
                    String imageBase64 = UiHelper.getInstance().bitmapToBase64(bitmap);

                    //Generate File name
                    String fileName = UiHelper.getInstance().createImageFileName();

                    if (UiHelper.getInstance().getFileSizeMb(context, uri) > 10) {
                        showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false,
                                FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
                                null);
                    } else {
                        this.requestCode = 102;
                        startCrop(tempFile, this);
                    }
                } catch (Exception e) {
                    AppUtils.getInstance().printStackTrace(e);
                }

            } else if (this.requestCode == 101) {

                // Handle the Uri of the selected image
                if (data == null) {
                    return;
                }

                try {
                    // Gallery branch: the picked content is copied into a local file. If the copy
                    // fails and returns null, the method returns quietly with no crop and no
                    // message.
                    imageUri = data.getData();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());

                    File file = null;
                    try {
                        file = FileUtils.createFileFromUri(context, imageUri);
                    } catch (IOException e) {
                        AppUtils.getInstance().printStackTrace(e);
                    }

                    if (file == null) {
                        return;
                    }

                    ImageUtils imageUtils = ImageUtils.getInstance();

                    // Encode the file to Base64
                    String imageBase64 = imageUtils.encodeToBase64(file);

                    //Generate File name
                    String fileName = UiHelper.getInstance().createImageFileName();

                    // Uses the same 10 MB limit as the camera. `tempFile` is replaced by the copy,
                    // because the crop branch encodes `tempFile` rather than the returned Uri.
                    if (UiHelper.getInstance().getFileSizeMb(context, imageUri) > 10) {
                        showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false,
                                FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
                                null);
                    } else {
                        this.requestCode = 102;
                        tempFile = file;
                        startCrop(file, this);
                    }
                } catch (IOException e) {
                    AppUtils.getInstance().printStackTrace(e);
                }

            } else if (this.requestCode == 102) {
                // Handle the cropped image
                if (data != null) {
                    // Get the Uri of the cropped image
                    Uri croppedImageUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    // The cropped Uri is used only for the preview; the uploaded bytes come from
                    // `tempFile`.
                    imageUri = croppedImageUri;

                    //Generate File name
                    String fileName = UiHelper.getInstance().createImageFileName();

                    // Encode the image to Base64
                    String imageBase64 = ImageUtils.getInstance().compressToBase64(tempFile);

                    // Saves a local copy under the generated name before the upload request is
                    // sent.
                    UiHelper.getInstance().saveImageToInternalStorage(context, imageBase64, fileName);

                    // Upload the image
                    documentUploadPresenter.saveFile(buildDocumentSubmission(fileName, imageBase64));

                    // Set the image to the appropriate image view(s)
                    if (usePassport) {
                        // Passport slot: hides the PDF-name text, shows the image preview and
                        // disables the passport upload image so the slot cannot be picked again.
                        binding.summaryText.setVisibility(View.GONE);
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.fourthIconImage.setVisibility(View.VISIBLE);

                        ImageUtils.getInstance().loadUriInto(imageUri, binding.fourthIconImage);

                        binding.thirdIconImage.setEnabled(false);
                    } else if (useAddressProof) {
                        // The address-proof slot does the same with its own views, disabling
                        // `leftImage`.
                        binding.labelText.setVisibility(View.GONE);
                        binding.topLayout.setVisibility(View.VISIBLE);
                        binding.rightImage.setVisibility(View.VISIBLE);

                        ImageUtils.getInstance().loadUriInto(imageUri, binding.rightImage);

                        binding.leftImage.setEnabled(false);
                    } else if (useLeaseAgreement) {
                        // The lease slot does the same, disabling `firstIconImage`.
                        binding.valueText.setVisibility(View.GONE);
                        binding.middleLayout.setVisibility(View.VISIBLE);
                        binding.secondIconImage.setVisibility(View.VISIBLE);

                        ImageUtils.getInstance().loadUriInto(imageUri, binding.secondIconImage);

                        binding.firstIconImage.setEnabled(false);
                    }
                }
            } else if (this.requestCode == 103) {
                // PDF branch: a result without a Uri is ignored.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    pdfUri = uri; // Use this Uri to read and process the PDF file

                    // Encode the PDF file to Base64
                    String pdfBase64 = UiHelper.getInstance().uriToBase64(pdfUri, context);

                    String fileName = AppUtils.getInstance().generatePdfFileName();

                    // PDFs are limited to 2 MB, against 10 MB for images. Returning here skips
                    // every preview change and the upload.
                    if (UiHelper.getInstance().getFileSizeMb(context, pdfUri) > 2) {
                        showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false,
                                FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
                                null);
                        return;
                    }

                    if (usePassport) {
                        if (getActivity() != null) {
                            // Shows the file's display name while attached to an activity, and
                            // falls back to the generated name when detached.
                            binding.summaryText.setText(AppUtils.getInstance().getFileName(pdfUri, getActivity()));
                        } else {
                            binding.summaryText.setText(fileName);
                        }

                        // Mirrors the image branch for a PDF: the upload icon is hidden, and the
                        // preview bitmap is cleared and hidden so an earlier photo does not stay
                        // on screen next to the file name.
                        binding.thirdIconImage.setVisibility(View.GONE);
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.fourthIconImage.setImageBitmap(null);
                        binding.fourthIconImage.setVisibility(View.GONE);
                        binding.summaryText.setVisibility(View.VISIBLE);
                    } else if (useAddressProof) {
                        if (getActivity() != null) {
                            binding.labelText.setText(AppUtils.getInstance().getFileName(pdfUri, getActivity()));
                        } else {
                            binding.labelText.setText(fileName);
                        }

                        binding.leftImage.setVisibility(View.GONE);
                        binding.topLayout.setVisibility(View.VISIBLE);
                        binding.rightImage.setImageBitmap(null);
                        binding.rightImage.setVisibility(View.GONE);
                        binding.labelText.setVisibility(View.VISIBLE);
                    } else if (useLeaseAgreement) {
                        if (getActivity() != null) {
                            binding.valueText.setText(AppUtils.getInstance().getFileName(pdfUri, getActivity()));
                        } else {
                            binding.valueText.setText(fileName);
                        }

                        binding.firstIconImage.setVisibility(View.GONE);
                        binding.middleLayout.setVisibility(View.VISIBLE);
                        binding.secondIconImage.setImageBitmap(null);
                        binding.secondIconImage.setVisibility(View.GONE);
                        binding.valueText.setVisibility(View.VISIBLE);
                    }

                    // The upload is sent whichever flag is set, because the flags only choose
                    // which preview changes.
                    documentUploadPresenter.saveFile(buildDocumentSubmission(fileName, pdfBase64));
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Validate the passport, the residential address and the address proof in turn
        if (view == binding.submitButton && validatePassport() && validateResidentialAddress() && validateAddressProof()) {
            // Because `&&` short-circuits, only the first failing check shows its error. For
            // example, with no passport the address and address-proof errors are not refreshed.
            ResponseRouter submissionPresenter = submitPresenter;

            CustomerRegistration request = new CustomerRegistration();
            request.setAddress(binding.inputEditText.getText().toString().trim());
            request.setDeclarationAccepted(binding.termsCheckBox.isChecked());

            ArrayList<CustomerDocument> customerDocuments = new ArrayList<>();
            // Passport always comes first and the address proof second, typed by the spinner
            // choice. The lease is added only when a non-empty name was returned, so without it
            // the list has two entries.
            customerDocuments.add(new CustomerDocument(DocumentType.PASSPORT.getShortValue(), passportPath));
            customerDocuments.add(new CustomerDocument(documentType, addressProofPath));

            if (leaseAgreementPath != null && !TextUtils.isEmpty(leaseAgreementPath)) {
                customerDocuments.add(new CustomerDocument("Lease Agreement", leaseAgreementPath));
            }

            request.setCustomerDocumentList(customerDocuments);

            // Validations passed
            submissionPresenter.uploadDocuments(request);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Guards against selection events before any types load. `i` indexes `nationalities`
        // directly because the adapter is backed by that list.
        if (!nationalities.isEmpty()) {
            String nationality = nationalities.get(i);
            this.documentType = nationality;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public final void onAccountSelected(FileReference fileReference) {
        // Stores the returned name in the slot picked by the flags. When neither the passport flag
        // nor the address-proof flag is set, the name goes to the lease slot.
        if (usePassport) {
            // Save the uploaded file name
            this.passportPath = fileReference.getFileName();
            validatePassport();
        } else if (useAddressProof) {
            // Save the uploaded file name
            this.addressProofPath = fileReference.getFileName();
            validateAddressProof();
        } else {
            // Save the uploaded file name
            this.leaseAgreementPath = fileReference.getFileName();

            // An empty lease name shows an error here, but `updateSubmitButton` does not require a
            // lease, so the button is not blocked by it.
            if (TextUtils.isEmpty(leaseAgreementPath)) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                ServiceCallbacks.setRemoteText("err_upload_lease_document", binding.subtitleText);
            } else {
                binding.subtitleText.setVisibility(View.INVISIBLE);
            }
        }
        // The local photo file is no longer needed once the server has returned a name for it.
        if (tempFile != null) {
            ImageUtils.getInstance().deleteRecursive(tempFile);
        }
        // Recomputes the button after every upload result, so the form can become submittable as
        // soon as the last required file arrives.
        updateSubmitButton();
    }

    @Override
    public final void onSearchResults(ArrayList<LookupItem> lookupItems) {
        // Marks the types as loaded, which stops the spinner touch listener from requesting them
        // again.
        isLoading = true;
        nationalities.clear();
        for (int i = 0; i < lookupItems.size(); i++) {
            LookupItem lookupItem = lookupItems.get(i);
            // Keeps only entries whose citizen type equals "noncitizen" in any case. For example,
            // "NonCitizen" is kept and "Citizen" is dropped.
            if (lookupItem.getCitizenType().toLowerCase(Locale.ROOT).equalsIgnoreCase("noncitizen")) {
                nationalities.add(lookupItem.getText());
            }
        }


        // The adapter gets this same list object, so a later `clear()` and refill also changes
        // what the adapter holds.
        ArrayList<String> spinnerItems = nationalities;

        // Set the item selected listener for the spinner
        binding.optionSpinner.setOnItemSelectedListener(this);

        // Create an adapter to populate the spinner items
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_layout, spinnerItems);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_layout);

        // Set the adapter to the spinner
        binding.optionSpinner.setAdapter(adapter);

        // Sets a default so the address-proof type is filled even if the user never changes the
        // spinner.
        if (!nationalities.isEmpty()) {
            documentType = nationalities.get(0);
        }
    }

    @Override
    public final void onSearchCleared() {
        // Allows the next spinner touch to request the document types again.
        isLoading = false;
    }

    @Override
    public final void showPermissionRationale() {

    }

    /**
     * Calls the passport and address-proof validators, so their error texts also update as a side
     * effect. The address is checked only for being non-empty, so its pattern and 50-character
     * limit are enforced only when Submit is tapped. For example, a 60-character address with both
     * files uploaded and the box ticked enables the button, but tapping it shows the limit error
     * and sends nothing.
     */
    public final void updateSubmitButton() {
        // Enable the Proceed button only if all of the validation checks pass
        boolean isButtonEnabled = validatePassport() && !TextUtils.isEmpty(residentialAddress) && validateAddressProof() && binding.termsCheckBox.isChecked();

        // Set the background resource
        binding.submitButton.setBackgroundResource(isButtonEnabled ?
                R.drawable.background_button_enabled :
                R.drawable.background_button_disabled);

        binding.submitButton.setEnabled(isButtonEnabled);
    }

    public final boolean validatePassport() {
        // Returns true only when a passport file name has been stored, and shows or hides
        // `statusText` to match.
        boolean isValid = false;

        // Check if the passport was uploaded
        if (TextUtils.isEmpty(passportPath)) {
            // Set error message and make it visible
            binding.statusText.setVisibility(View.VISIBLE);
            ServiceCallbacks.setRemoteText("err_upload_passport", binding.statusText);
        } else {
            // Clear any previous error messages and set the visibility to initial state
            binding.statusText.setVisibility(View.INVISIBLE);
            isValid = true;
        }
        return isValid;
    }

    public final boolean validateResidentialAddress() {
        // Checks in order: empty, then `matchesDetail`, then length. Only the first failure's
        // message is shown in `actionText`.
        boolean isValid = false;

        // Check if the residential address is empty
        if (TextUtils.isEmpty(residentialAddress)) {
            // Set error message and make it visible
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_residential_address"));
        } else {
            // Check if the residential address matches the pattern
            if (!AppUtils.getInstance().matchesDetail(residentialAddress)) {
                // Set error message and make it visible
                binding.actionText.setVisibility(View.VISIBLE);
                binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_address"));
            } else {
                // Checked only after the pattern passes. For example, a 51-character address that
                // matches the pattern gets `err_address_limit_reached`, while one of exactly 50
                // characters passes.
                int MAX_ADDRESS_LENGTH = 50;
                if (residentialAddress.length() > MAX_ADDRESS_LENGTH) {
                    // Set error message and make it visible
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("err_address_limit_reached"));
                } else {
                    // Clear any previous error messages and set the visibility to initial state
                    binding.actionText.setVisibility(View.INVISIBLE);
                    isValid = true;
                }
            }
        }

        return isValid;
    }

    public final boolean validateAddressProof() {
        // Returns true only when an address-proof file name has been stored, and shows or hides
        // `titleText` to match.
        boolean isValid = false;

        // Check if the address proof was uploaded
        if (TextUtils.isEmpty(addressProofPath)) {
            // Set error message and make it visible
            binding.titleText.setVisibility(View.VISIBLE);
            ServiceCallbacks.setRemoteText("err_upload_address_proof", binding.titleText);
        } else {
            // Clear any previous error messages and set the visibility to initial state
            binding.titleText.setVisibility(View.INVISIBLE);
            isValid = true;
        }

        return isValid;
    }

    public final boolean hasStoragePermissions() {
        // Returns false when the fragment is detached, and also when any one of the three
        // permissions is missing.
        FragmentActivity activity = getActivity();
        boolean isGranted = false;

        if (activity != null) {
            int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            }
        }

        return isGranted;
    }

    public final void requestStoragePermissions() {
        // Request the storage and camera permissions
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // Code 700 is the value `onRequestPermissionsResult` checks to recognise this request.
        requestPermissions(permissions, 700);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array, as after an interrupted request, is ignored, so neither the
        // dialog nor the error is shown.
        if (requestCode == 700) {
            if (grantResults.length > 0) {
                boolean readPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writePermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermissionGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                // All three grants are needed to open the upload options. Any denial shows the
                // `msg_permission_allow` dialog instead.
                if (readPermissionGranted && writePermissionGranted && cameraPermissionGranted) {
                    // Permissions granted, show upload options dialog
                    showUploadOptionsDialog();
                } else {
                    // Permissions denied, show error message
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"), false,
                            FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
                            null);
                }
            }
        }
    }

    public final FileInfo buildDocumentSubmission(String fileName, String fileBase64) {
        // Leaves the name or the content unset when it is empty, but always sets the allowed file
        // id to 1.
        FileInfo newDocument = new FileInfo();
        if (!TextUtils.isEmpty(fileName)) {
            newDocument.setFileName(fileName);
        }
        if (!TextUtils.isEmpty(fileBase64)) {
            newDocument.setFileString(fileBase64);
        }
        newDocument.setAllowedFileId(1);
        return newDocument;
    }

    public final void showUploadOptionsDialog() {
        // Hides the keyboard first so it does not cover the options dialog.
        UiHelper.getInstance().hideKeyboard(context);

        // Create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert);
        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("lbl_select_type"));
        builder.setItems(uploadOptions, new DialogClickListener(NonCitizenFormFragment.this, 0));

        // Show the dialog
        builder.show();
    }
}
