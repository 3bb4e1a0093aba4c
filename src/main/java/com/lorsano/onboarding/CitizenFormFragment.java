/*
 * Collects a residential address, an NIC document and an address-proof document (camera or gallery
 * image, or a PDF) plus a declaration checkbox, then submits them as one registration. Document
 * types arrive through onSearchResults and fill the spinner. Each picked file goes through
 * onActivityResult, which uses pendingRequestCode to run camera or gallery, then crop, then base64
 * upload through documentUploader. The returned file name reaches onAccountSelected, which stores
 * it in the NIC or address-proof slot according to uploadingNic. updateProceedButton enables
 * submit only when both slots are filled, the address is non-empty and the checkbox is ticked;
 * onClick then validates again and sends the CustomerRegistration.
 */
package com.lorsano.onboarding;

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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yalantis.ucrop.UCrop;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.base2.MultiActionClickListener;
import app.biller.AccountCallback;
import app.biller.CloseCallback;
import app.biller.SearchCallback;
import app.onboarding.binding.RegistrationBindingBase;
import app.util.FileUtils;
import app.sendmoney.otp.ServiceCallbacks;
import app.listeners.ActivityResultHost;
import app.ui.listeners.AccountNumberFocusListener;
import app.ui.listeners.ButtonClickListener;
import app.ui.listeners.ButtonClickListener2;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.EnterKeyListener;
import listeners.RemoveButtonClickListener;
import listeners.UploadButtonClickListener;
import app.util.RecyclerUtils;
import app.model2.CustomerDocument;
import app.model2.CustomerRegistration;
import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.presenter.DocumentTypeHandler;
import app.presenter.ResponseRouter;
import app.presenter.ResponseRouter2;
import app.model4.FileReference;
import app.model4.LookupItem;
import enums.DocumentType;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is the click, spinner-selection and callback target for the helper objects it
 * builds with this, so their results return to the methods below.
 */
public class CitizenFormFragment extends CoreFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ActivityResultHost, AccountCallback, SearchCallback, CloseCallback {

    
    /**
     * Created once in onCreateView; fullNameInput holds the address text and termsLabel shows the
     * address errors.
     */
    public RegistrationBindingBase binding;
    
    /**
     * Cached so a second onCreateView call returns the same view and skips listener and helper
     * setup.
     */
    public View rootView;

    
    /**
     * Set in onAttach before any view work; dialogs, adapters, colours and fragment transactions
     * all use it.
     */
    public Context context;

    
    /**
     * Local image that is size-checked, cropped and base64-encoded; a gallery pick replaces it
     * with a copied file, and onAccountSelected deletes it after an upload result.
     */
    public File photoFile;

    
    /**
     * Fetches the document-type list, both at view creation and on a spinner tap while no list is
     * loaded.
     */
    public DocumentTypeHandler progressController;

    
    /**
     * Receives the FileInfo built by buildUploadRequest for each cropped image or accepted PDF.
     */
    public ResponseRouter2 documentUploader;

    
    /**
     * Sent the assembled CustomerRegistration once onClick's three validations pass.
     */
    public ResponseRouter submitHandler;

    
    /**
     * Type code of the address-proof document, taken from the spinner and set to the first list
     * entry when a list loads.
     */
    public String selectedDocType;

    
    /**
     * Latest image URI: the camera file, the gallery pick, or the crop output shown as a preview.
     */
    public Uri imageUri = null;
    
    public Uri pdfUri;

    
    /**
     * File name returned after the address proof is uploaded; validation and submit treat empty or
     * null as not uploaded.
     */
    public String addressProofPath;

    
    /**
     * File name returned after the NIC document is uploaded; empty or null blocks submit.
     */
    public String nicDocumentPath;

    // 100: camera capture, 101: gallery pick, 102: crop result, 103: PDF pick
    public int pendingRequestCode = 0;

    
    /**
     * Copy of the address field updated on every text change; validateAddress reads this field
     * rather than the view.
     */
    public String addressText;
    
    /**
     * Values of lookup items whose citizen type is "citizen"; the spinner adapter wraps this same
     * list, so spinner position i is citizenTypes.get(i).
     */
    public ArrayList<String> citizenTypes = new ArrayList<>();
    
    /**
     * The array order sets each option's index in the source dialog.
     */
    public final CharSequence[] imageSourceOptions = {"Take a photo", "Upload from gallery", "Upload PDF", "Cancel"};
    
    /**
     * Spinner position whose type becomes selectedDocType when a list loads.
     */
    public static final int defaultIndex = 0;
    
    /**
     * Read by onActivityResult and onAccountSelected; when true it wins over
     * uploadingAddressProof.
     */
    public boolean uploadingNic = false;
    
    /**
     * Only chooses the preview views in onActivityResult; onAccountSelected treats any result with
     * uploadingNic false as address proof.
     */
    public boolean uploadingAddressProof = false;
    
    /**
     * True once types have loaded, which stops the spinner tap from fetching again;
     * onSearchCleared sets it back to false.
     */
    public boolean loadingTypes = false;

    
    /**
     * On finger lift with no list loaded, asks for the types again; returning false lets the
     * spinner still handle the touch and open.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View arg0, MotionEvent arg1) {
            if (arg1.getAction() == MotionEvent.ACTION_UP && !loadingTypes) {
                progressController.requestForgotMpin(new EmptyParcelModel());
            }
            return false;
        }
    };

    /**
     * Fragments are recreated by the framework through this public no-argument constructor.
     */
    public CitizenFormFragment() {
    }

    @Override
    public final void onAttach(Context arg0) {
        // Stored before super.onAttach so later callbacks can use it.
        context = arg0;
        super.onAttach(arg0);
    }

    @Override
    public final void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        if (getArguments() != null) {
            getArguments().getString("nicNumber");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
        // All setup runs only the first time; later calls return the cached view.
        if (rootView == null) {
            binding = (RegistrationBindingBase) DataBindingUtil.inflate(arg0, R.layout.fragment_citizen_form, arg1, false);
            rootView = binding.getRoot();
            documentUploader = new ResponseRouter2(this, 1);
            submitHandler = new ResponseRouter(this, 6);
            progressController = new DocumentTypeHandler(this);
            // Starts the first type request; the list arrives in onSearchResults.
            progressController.requestForgotMpin(new EmptyParcelModel());
            // Stays disabled until updateProceedButton finds every condition met.
            binding.submitButton.setEnabled(false);
            ServiceCallbacks.setRemoteText("msg_proceed_with_nic_number", binding.nicLabel);

            binding.termsCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            binding.submitButton.setOnClickListener(this);
            binding.termsCheckedText.setOnClickListener(this);
            binding.bankSpinner.setOnTouchListener(touchListener);
            binding.bankSpinner.setOnKeyListener(EnterKeyListener.INSTANCE);

            // Tapping the linked text opens the terms bottom sheet; the cameFrom bundle goes to
            // addFragment, not to the fragment's own arguments.
            ClickableSpan termsSpan = new ClickableSpan() {
                @Override
                public final void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cameFrom", "CitizenFragment");
                    Fragment fragment = new TermsAndConditionsBottomSheet();
                    fragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(context, fragment,
                            "TermsAndConditionsFragment", bundle, R.id.fragment_container, true);
                }

                @Override
                public final void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(context, R.color.standardLink));
                }
            };

            try {
                // Footer comes from remote config; if it contains "privacy policy" in any case,
                // each match gets the clickable span, e.g. "Read our Privacy Policy" spans
                // characters 9 to 23.
                String footerText = FirebaseRemoteConfig.getInstance().getString("lbl_footer_doc_verification");
                String term = "privacy policy";

                if (footerText.toLowerCase(Locale.ROOT).contains(term)) {
                    SpannableStringBuilder spannableBuilder =
                            new SpannableStringBuilder(footerText);
                    Pattern termPattern =
                            Pattern.compile(term, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = termPattern.matcher(footerText);

                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();

                        spannableBuilder.setSpan(
                                termsSpan, start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    binding.termsCheckedText.setText(spannableBuilder);
                    // ClickableSpan receives taps only when the TextView has LinkMovementMethod.
                    binding.termsCheckedText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.termsCheckedText.setText(footerText);
                }
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }

            binding.citizenshipIcon.setOnClickListener(new UploadButtonClickListener(this, 0));

            binding.cameraIcon.setOnClickListener(new ButtonClickListener(this, 0));

            binding.profileImageBorder.setOnClickListener(new ButtonClickListener2(this, 0));

            binding.profileImage.setOnClickListener(new RemoveButtonClickListener(this));

            // onTextChanged runs before afterTextChanged, so validateAddress already sees the new
            // addressText.
            binding.fullNameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable p) {
                    validateAddress();
                }

                @Override
                public final void beforeTextChanged(CharSequence p, int st, int co, int af) {
                }

                @Override
                public final void onTextChanged(CharSequence p, int st, int bfr, int count) {
                    addressText = binding.fullNameInput.getText().toString();
                    // Clears the old address error while typing; validateAddress then sets a new
                    // one if needed.
                    binding.termsLabel.setText("");
                    // The button is refreshed here only when both documents are uploaded and the
                    // box is ticked; otherwise its state is left unchanged.
                    if (!TextUtils.isEmpty(nicDocumentPath)
                            && !TextUtils.isEmpty(addressProofPath)
                            && binding.termsCheckBox.isChecked()) {
                        updateProceedButton();
                    }
                }
            });

            binding.fullNameInput.setOnFocusChangeListener(new AccountNumberFocusListener(this, 0));
        }

        return rootView;
    }

    @Override
    public final void onClick(View view) {
        // The checks short-circuit, so if the address fails, the document labels are not updated
        // on this tap.
        if (view == binding.submitButton && validateAddress() && validateNicCard() && validateAddressProof()) {
            ResponseRouter handler = submitHandler;
            CustomerRegistration registration = new CustomerRegistration();
            registration.setAddress(binding.fullNameInput.getText().toString().trim());
            registration.setDeclarationAccepted(binding.termsCheckBox.isChecked());
            ArrayList<CustomerDocument> documents = new ArrayList<>();
            // NIC goes first under DocumentType.NIC's short value, then the address proof under
            // the spinner's type.
            documents.add(new CustomerDocument(DocumentType.NIC.getShortValue(), nicDocumentPath));
            documents.add(new CustomerDocument(selectedDocType, addressProofPath));
            registration.setCustomerDocumentList(documents);
            handler.uploadDocuments(registration);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Guards the lookup when the spinner fires before any types are loaded.
        if (!citizenTypes.isEmpty()) {
            selectedDocType = citizenTypes.get(arg2);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Checks empty, then allowed characters, then length, and shows the first failure in
     * termsLabel; "12 Main St." passes, "12 Main St #4" fails on '#', and 51 characters fails the
     * limit.
     */
    public final boolean validateAddress() {
        if (TextUtils.isEmpty(addressText)) {
            binding.termsLabel.setVisibility(View.VISIBLE);
            binding.termsLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_residential_address"));
            return false;
        } else if (!Pattern.compile("^[-a-z\u00c0-\u00ffA-Z0-9@&,.'\\s]+$", Pattern.CASE_INSENSITIVE).matcher(addressText).find()) {
            binding.termsLabel.setVisibility(View.VISIBLE);
            binding.termsLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_address"));
            return false;
        } else if (addressText.length() > 50) {
            binding.termsLabel.setVisibility(View.VISIBLE);
            binding.termsLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_address_limit_reached"));
            return false;
        } else {
            binding.termsLabel.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Shows or hides the address-proof error; success means only that a returned file name is
     * present.
     */
    public final boolean validateAddressProof() {
        if (TextUtils.isEmpty(addressProofPath)) {
            binding.idLabel.setVisibility(View.VISIBLE);
            ServiceCallbacks.setRemoteText("err_upload_address_proof",
                    binding.idLabel);
            return false;
        } else {
            binding.idLabel.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Same rule as validateAddressProof, for the NIC slot and its label.
     */
    public final boolean validateNicCard() {
        if (TextUtils.isEmpty(nicDocumentPath)) {
            binding.citizenshipLabel.setVisibility(View.VISIBLE);
            ServiceCallbacks.setRemoteText("err_upload_nic_card",
                    binding.citizenshipLabel);
            return false;
        } else {
            binding.citizenshipLabel.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * The branch is chosen by pendingRequestCode, not requestCode, and any result other than
     * RESULT_CANCELED is handled.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_CANCELED) {
            // Camera branch: files of at most 10 MB go to crop, larger ones get the size dialog.
            if (pendingRequestCode == 100) {
                try {
                    imageUri = ImageUtils.getInstance().getUriForFile(context, photoFile);
                    Bitmap bitmap =
                            ImageUtils.getInstance().loadBitmap(ImageUtils.getInstance().lastImagePath);
                    UiHelper.getInstance().bitmapToBase64(bitmap);
                    UiHelper.getInstance().createImageFileName();

                    if (UiHelper.getInstance().getFileSizeMb(context, imageUri) <= 10) {
                        // Set before startCrop so the crop result is routed to the crop branch.
                        pendingRequestCode = 102;
                        startCrop(photoFile, this);
                    } else {
                        showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"),
                                false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            else if (pendingRequestCode == 101) {
                // Gallery branch: the pick is copied to a local file and orientation-corrected; if
                // the copy fails, selectedImageFile stays null and nothing further happens.
                if (data == null) return;
                try {
                    imageUri = data.getData();
                    Bitmap bitmap =
                            MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
                    File selectedImageFile = null;
                    try {
                        selectedImageFile = FileUtils.createFileFromUri(context, imageUri);
                        ImageUtils.getInstance().correctOrientation(bitmap, selectedImageFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (null != selectedImageFile) {
                        // Same 10 MB limit as the camera branch, measured on the picked URI.
                        if (UiHelper.getInstance().getFileSizeMb(context, imageUri) <= 10) {
                            pendingRequestCode = 102;
                            photoFile = selectedImageFile;
                            startCrop(photoFile, this);
                        } else {
                            showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"),
                                    false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            else if (pendingRequestCode == 102) {
                if (data == null) return;
                imageUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

                String fileName = UiHelper.getInstance().createImageFileName();
                String base64Image = ImageUtils.getInstance().encodeToBase64(photoFile);
                FileInfo fileInfo;

                if (uploadingNic) {
                    binding.nicErrorLabel.setVisibility(View.GONE);
                    binding.nicContainer.setVisibility(View.VISIBLE);
                    binding.emailIcon.setVisibility(View.VISIBLE);
                    ImageUtils.getInstance().loadUriInto(imageUri, binding.emailIcon);
                    binding.citizenshipIcon.setEnabled(false);
                } else if (uploadingAddressProof) {
                    binding.nameErrorLabel.setVisibility(View.GONE);
                    binding.mobileContainer.setVisibility(View.VISIBLE);
                    binding.nationalityIcon.setVisibility(View.VISIBLE);
                    ImageUtils.getInstance().loadUriInto(imageUri, binding.nationalityIcon);
                    binding.cameraIcon.setEnabled(false);
                }

                // Sent even when neither upload flag is set; the flags only choose which preview
                // changes.
                fileInfo = buildUploadRequest(fileName, base64Image);
                documentUploader.saveFile(fileInfo);
                return;
            }
            else if (pendingRequestCode == 103) {
                if (data == null || data.getData() == null) return;
                pdfUri = data.getData();
                String base64Pdf = UiHelper.getInstance().uriToBase64(pdfUri, context);
                String fileName = AppUtils.getInstance().generatePdfFileName();
                FileInfo fileInfo;

                if (UiHelper.getInstance().getFileSizeMb(context, pdfUri) <= 2) {
                    // A PDF hides the image preview and shows the file name in the label instead.
                    if (uploadingNic) {
                        if (getActivity() != null) {
                            binding.nicErrorLabel.setText(AppUtils.getInstance().getFileName(pdfUri, getActivity()));
                        }
                        binding.citizenshipIcon.setVisibility(View.GONE);
                        binding.nicContainer.setVisibility(View.VISIBLE);
                        binding.emailIcon.setImageBitmap(null);
                        binding.emailIcon.setVisibility(View.GONE);
                        binding.nicErrorLabel.setVisibility(View.VISIBLE);
                    } else if (uploadingAddressProof) {
                        if (getActivity() != null) {
                            binding.nameErrorLabel.setText(AppUtils.getInstance().getFileName(pdfUri, getActivity()));
                        }
                        binding.cameraIcon.setVisibility(View.GONE);
                        binding.mobileContainer.setVisibility(View.VISIBLE);
                        binding.nationalityIcon.setImageBitmap(null);
                        binding.nationalityIcon.setVisibility(View.GONE);
                        binding.nameErrorLabel.setVisibility(View.VISIBLE);
                    }

                    fileInfo = buildUploadRequest(fileName, base64Pdf);
                    documentUploader.saveFile(fileInfo);
                } else {
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"),
                            false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
                }
            }
        }
    }

    /**
     * Stores the returned name in the slot chosen by uploadingNic, clears its error, deletes any
     * local photo, then refreshes the submit button.
     */
    @Override
    public final void onAccountSelected(FileReference t_o) {
        String docPath = t_o.getFileName();
        if (uploadingNic) {
            nicDocumentPath = docPath;
            validateNicCard();
        } else {
            addressProofPath = docPath;
            validateAddressProof();
        }
        if (photoFile != null) {
            ImageUtils.getInstance().deleteRecursive(photoFile);
        }
        updateProceedButton();
    }

    @Override
    public final void onSearchCleared() {
        // Lets the next spinner tap request the types again.
        loadingTypes = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reapplies the toolbar title and options each time the fragment resumes.
        Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_upload_document"),
                true, false,
                true, FirebaseRemoteConfig.getInstance().getString("lbl_one"), false);

        Analytics.instance.setBackVisible(true);
    }

    @Override
    public final void onSearchResults(ArrayList<LookupItem> items) {
        // Set first, so taps during the rebuild do not start another fetch.
        loadingTypes = true;

        citizenTypes.clear();
        for (int i = 0; i < items.size(); i++) {
            // Example: items typed "Citizen" and "Foreigner" keep only the first one's value.
            if (items.get(i).getCitizenType().toLowerCase(Locale.ROOT).equalsIgnoreCase("citizen")) {
                citizenTypes.add(items.get(i).getValue());
            }
        }

        ArrayList<String> displayTypes = citizenTypes;
        // The selection listener is attached only once a list exists.
        binding.bankSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_layout, displayTypes);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_layout);
        binding.bankSpinner.setAdapter(adapter);
        if (!citizenTypes.isEmpty()) {
            selectedDocType = citizenTypes.get(defaultIndex);
        }
    }

    public final void updateProceedButton() {
        // The document validators also show or hide their labels as a side effect. The address is
        // only checked as non-empty here; full address rules run on submit.
        boolean isEnabled =
                validateNicCard() && !TextUtils.isEmpty(addressText)
                && validateAddressProof() && binding.termsCheckBox.isChecked();

        int backgroundDrawable =
                isEnabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled;

        binding.submitButton.setBackgroundResource(backgroundDrawable);
        binding.submitButton.setEnabled(isEnabled);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 700 matches requestStoragePermissions, so results follow its order: read, write, camera.
        if (requestCode == 700 && grantResults.length > 0) {
            boolean readGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean cameraGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (readGranted && writeGranted && cameraGranted) {
                showImageSourceDialog();
            } else {
                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"),
                        false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
            }
        }
    }

    @Override
    public final void onViewCreated(View arg0, Bundle arg1) {
        super.onViewCreated(arg0, arg1);
    }

    @Override
    public final void showPermissionRationale() {
        // Shows the helper's permission explanation dialog.
        UiHelper.getInstance().showPermissionDialog(context);
    }

    @Override
    public final void onClosed() {
        // Closing the flow opens SetMpinFragment in the same container and adds it to the back
        // stack.
        UiHelper.getInstance().addFragment(context, SetMpinFragment.newInstance(), "SetupMpinFragment", new Bundle(), R.id.fragment_container, true);
    }

    /**
     * Returns false while detached; otherwise true only if read, write and camera are all granted.
     */
    public final boolean hasStoragePermissions() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            int readPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE");
            int writePermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA");

            return readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED;
        }

        return false;
    }

    /**
     * Empty name or data leaves that field unset; allowedFileId is always set to 1.
     */
    public final FileInfo buildUploadRequest(String fileName, String base64Data) {
        FileInfo fileInfo = new FileInfo();
        if (!TextUtils.isEmpty(fileName)) {
            fileInfo.setFileName(fileName);
        }
        if (!TextUtils.isEmpty(base64Data)) {
            fileInfo.setFileString(base64Data);
        }
        fileInfo.setAllowedFileId(1);
        return fileInfo;
    }

    public final void showImageSourceDialog() {
        // Hides the keyboard before showing the choice of photo, gallery, PDF or cancel.
        UiHelper.getInstance().hideKeyboard(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert);

        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("lbl_select_type"));

        builder.setItems(imageSourceOptions, new MultiActionClickListener(this, 1));

        builder.show();
    }

    public final void requestStoragePermissions() {
        // Requests read, write and camera together; the answer arrives in
        // onRequestPermissionsResult under code 700.
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 700);
    }

}
