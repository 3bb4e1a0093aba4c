/*
 * Add-payee form screen with four text inputs, a bank picker and an optional profile photo; a
 * valid submit leads to an MPIN entry screen. The watcher classes copy each input's text into the
 * public name, account and re-entered account fields and call updateSubmitButton, so submit
 * enables once those three are non-empty. On submit the validators run in order and the bank label
 * must be set; a Beneficiary built from the views then goes to
 * addPayeePresenter.confirmBeneficiary, and onSubmitted stores the token and opens
 * EnterMpinFragment. The photo runs through gallery or camera, then a crop step, then
 * payeeRequestPresenter.saveFile, with the requestCode field recording which step is pending.
 */
package app.payee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.analytics.Analytics;
import app.banklist.BankListFragment;
import app.base2.CoreFragment;
import app.base2.OptionClickListener;
import app.biller.AccountCallback;
import app.biller.ViewCallback;
import app.clipboard.CutCopyPasteCallback;
import app.databinding.PaymentFormBindingBase;
import app.util.FileUtils;
import app.listeners.ActivityResultHost;
import app.listeners.PermissionHost;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.model2.FileInfo;
import app.model4.AuthToken;
import app.model4.Beneficiary;
import app.model4.FileReference;
import app.model4.Option;
import app.presenter.ResponseRouter2;
import app.presenter.ServiceCallbacks;
import app.session.SessionManager;
import app.ui.listeners.AccountNumberFocusListener;
import app.ui.listeners.FocusListener;
import app.ui.listeners.MobileFocusListener;

import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class AddPayeeFragment extends CoreFragment implements View.OnClickListener,
        ActivityResultHost, PermissionHost, ViewCallback, AccountCallback {

    /**
     * Read by DefaultFocusListener; it is assigned 0 in the static block below.
     */
    public static final int NO_FLAG;

    static {
        NO_FLAG = 0;
    }

    /**
     * Stored in onAttach before super runs, so it is null before attach. Dialogs, file access and
     * fragment transactions all use it.
     */
    public Context context;

    /**
     * Set in onCreateView. Every view access here and in the watcher classes goes through it, so
     * none of them may run before the view exists.
     */
    public PaymentFormBindingBase binding;

    /**
     * Both presenters are created in onViewCreated with this fragment as their callback target.
     * addPayeePresenter confirms the payee and payeeRequestPresenter uploads the photo.
     */
    public ResponseRouter2 payeeRequestPresenter;
    public ServiceCallbacks addPayeePresenter;

    /**
     * Holds an empty Option until onBankSelected replaces it; at submit its value must parse as a
     * long.
     */
    public Option bankModel;
    /**
     * The camera target file or the gallery copy, whichever was used last. It is the file
     * base64-encoded for upload in the crop step.
     */
    public File photoFile;
    /**
     * Pending picker step: 100 camera, 101 gallery, 102 crop. onActivityResult switches on this
     * field, not on the code it is passed.
     */
    public int requestCode;
    /**
     * Output URI of the crop step, loaded into rightIcon.
     */
    public Uri imageUri = null;

    /**
     * Built at each valid submit. onSubmitted and onRefresh read it, so both need a submit to have
     * run first.
     */
    public Beneficiary payeeModel;
    /**
     * These three mirror the input texts and are kept current by the watcher classes on every
     * change; the validators and updateSubmitButton read them, not the views.
     */
    public String payeeName;
    public String accountNumber;
    public String reenteredAccountNumber;
    /**
     * File name reported through onAccountSelected; sent as the profile image path when non-empty.
     */
    public String bankName;

    /**
     * The dialog reports a click as an index into this array to OptionClickListener, so their
     * order is part of that contract.
     */
    public final CharSequence[] pickerOptions = new CharSequence[]{
            "Take a photo",
            "Upload from gallery",
            "Cancel"
    };

    public AddPayeeFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, and nothing here reads values from it.
     */
    public static AddPayeeFragment newInstance() {
        AddPayeeFragment fragment = new AddPayeeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static so the watchers can call it with the form. Enabling needs name, account and
     * re-entered account all non-empty, and the mobile number plays no part. For example, name
     * "Ann", account "123" and re-entry "" leave the button disabled with the disabled background.
     */
    public static void updateSubmitButton(AddPayeeFragment form) {

        boolean enabled = !TextUtils.isEmpty(form.payeeName) &&
                !TextUtils.isEmpty(form.accountNumber) &&
                !TextUtils.isEmpty(form.reenteredAccountNumber);

        form.binding.submitButton.setBackgroundResource(enabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        form.binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Assigned before super.onAttach, so context is set before any base-class work.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PaymentFormBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pm_add_payee, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // As the watchers and the submit code read them, secondaryEdit holds the payee name,
        // cutCopyPasteEdit the mobile number, nameEdit the account number and tertiaryEdit its
        // re-entry. Each input gets a mirroring watcher and a focus listener.
        binding.secondaryEdit.addTextChangedListener(new PayeeNameWatcher(this));
        binding.secondaryEdit.setOnFocusChangeListener(new FocusListener(this, 6));

        binding.cutCopyPasteEdit.addTextChangedListener(new PayeeCountryCodeWatcher(this));
        binding.cutCopyPasteEdit.setOnFocusChangeListener(DefaultFocusListener.INSTANCE);

        binding.nameEdit.addTextChangedListener(new PayeeAccountWatcher(this));
        binding.nameEdit.setOnFocusChangeListener(new AccountNumberFocusListener(this, 5));

        binding.tertiaryEdit.addTextChangedListener(new PayeeReenterWatcher(this));
        binding.tertiaryEdit.setOnFocusChangeListener(new MobileFocusListener(this, 4));

        binding.cutCopyPasteEdit.setOnCutCopyPasteListener(new CutCopyPasteCallback(this, 2));

        addPayeePresenter = new ServiceCallbacks(this, 0);
        payeeRequestPresenter = new ResponseRouter2(this, 1);

        // Gives bankModel a non-null value before any bank is picked.
        bankModel = new Option();

        binding.submitButton.setOnClickListener(this);
        // Stays disabled until the watchers see all three required inputs filled.
        binding.submitButton.setEnabled(false);
        // formFrame opens the photo source dialog, and titleText opens the bank list sheet.
        binding.formFrame.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.rightIcon.setClipToOutline(true);

        setupPhoneInput(binding.nameEdit);
        setupPhoneInput(binding.tertiaryEdit);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the toolbar is reset whenever this screen returns to the front.
        // The title comes from remote config.
        Analytics.instance.setToolbar(true,
                FirebaseRemoteConfig.getInstance().getString("ttl_add_payee"),
                true, false, false, "", false);

        // These setters run after setToolbar, so their values are the last applied; for example
        // the header, passed false above, ends up shown.
        Analytics.instance.setBackVisible(false);
        Analytics.instance.setNextVisible(false);
        Analytics.instance.setHeaderVisible(true);
        Analytics.instance.setProgressVisible(false);

        UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {
            // The checks short-circuit in order: name, then account, then re-entry. Only checks up
            // to the first failure run and update their message, so later inputs keep their
            // previous message.
            if (validateName() && validateAccountNumber() && validateReenteredNumber()) {
                boolean isValid = false;
                // A bank counts as chosen when titleText, which onBankSelected fills, is
                // non-empty. Otherwise footerText shows the select-bank message and nothing is
                // sent.
                String selectedBank = binding.titleText.getText().toString();

                if (!TextUtils.isEmpty(selectedBank)) {
                    isValid = true;
                    binding.footerText.setVisibility(View.INVISIBLE);
                } else {
                    binding.footerText.setVisibility(View.VISIBLE);
                    app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_select_bank_name", binding.footerText);
                }

                if (isValid) {
                    ServiceCallbacks presenter = addPayeePresenter;
                    app.model2.Beneficiary request = new app.model2.Beneficiary();

                    payeeModel = new Beneficiary();
                    // The name is trimmed, while mobile and account are taken as typed. The
                    // re-entered number is only checked, never sent.
                    payeeModel.setName(Objects.requireNonNull(binding.secondaryEdit.getText()).toString().trim());
                    payeeModel.setMobileNo(Objects.requireNonNull(binding.cutCopyPasteEdit.getText()).toString());
                    payeeModel.setAccountNo(Objects.requireNonNull(binding.nameEdit.getText()).toString());
                    // Long.parseLong throws NumberFormatException if the selected option's value
                    // is not a decimal long.
                    payeeModel.setBankId(Long.parseLong(bankModel.getValue()));

                    // The profile image path is set only once onAccountSelected has supplied a
                    // file name.
                    if (!TextUtils.isEmpty(bankName)) {
                        payeeModel.setProfileImagePath(bankName);
                    }
                    request.setPayeeDetailsModel(payeeModel);

                    presenter.confirmBeneficiary(request);
                }
            }
        } else if (view == binding.formFrame) {
            // Hides the keyboard so it does not sit under the dialog.
            UiHelper.getInstance().hideKeyboard(context);

            AlertDialog.Builder optionsAlert = new AlertDialog.Builder(context,
                    R.style.ThemeOverlay_AppCompat_Dialog_Alert);
            optionsAlert.setTitle(FirebaseRemoteConfig
                    .getInstance().getString("ttl_choose_image"));
            optionsAlert.setItems(pickerOptions, new OptionClickListener(this, 3));
            optionsAlert.show();

        } else if (view == binding.titleText) {
            UiHelper.getInstance().showBottomSheet(getActivity(),
                    BankListFragment.newInstance(this),
                    "BankListBottomSheet",
                    new Bundle());
        }
    }

    @Override
    public void onBankSelected(Bundle bundleList) {
        // Expects a Parcelable under "bankModel". Its text becomes the bank label that the submit
        // check reads, and any old footer error is cleared.
        bankModel = bundleList.getParcelable("bankModel");
        binding.titleText.setText(bankModel.getText());
        binding.footerText.setText("");
    }

    /**
     * Returns true only for a non-empty name that AppUtils.isValidName accepts and that is shorter
     * than 100 characters: 99 characters pass, and 100 fail with the limit message. Each path
     * either shows trailingText with a message or hides it.
     */
    public boolean validateName() {
        boolean isValid = true;

        if (TextUtils.isEmpty(payeeName)) {
            binding.trailingText.setVisibility(View.VISIBLE);
            binding.trailingText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_name"));
            return false;
        } else {
            if (AppUtils.getInstance().isValidName(payeeName)) {
                if (payeeName.length() >= 100) {
                    binding.trailingText.setVisibility(View.VISIBLE);
                    app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_name_limit", binding.trailingText);
                    return false;
                } else {
                    isValid = true;
                    binding.trailingText.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.trailingText.setVisibility(View.VISIBLE);
                binding.trailingText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_name"));
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Empty input fails with the enter-number message. Otherwise the result is
     * AppUtils.isValidLength, and a failure shows the invalid-number message.
     */
    public boolean validateAccountNumber() {
        boolean isValid = false;
        if (TextUtils.isEmpty(accountNumber)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_bank_account_number"));
        } else {
            isValid = AppUtils.getInstance().isValidLength(accountNumber);
            if (isValid) {
                binding.subtitleText.setVisibility(View.INVISIBLE);
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_bank_account_number"));
            }
        }
        return isValid;
    }

    /**
     * Requires the re-entry to equal accountNumber exactly, case included. If accountNumber is
     * empty the re-entry counts as valid; in onClick, validateAccountNumber runs first and fails
     * that case.
     */
    public boolean validateReenteredNumber() {
        boolean isValid = false;
        if (TextUtils.isEmpty(reenteredAccountNumber)) {
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_bank_account_number"));
        } else {
            if (!TextUtils.isEmpty(accountNumber)) {
                isValid = accountNumber.equals(reenteredAccountNumber);
                if (isValid) {
                    binding.actionText.setVisibility(View.INVISIBLE);
                } else {
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_number_not_same"));
                }
            } else {
                isValid = true;
                binding.actionText.setVisibility(View.INVISIBLE);
            }
        }
        return isValid;
    }

    @Override
    public void onSubmitted(AuthToken responseModel) {

        // The token is stored in the session before the MPIN screen opens. The payee travels in
        // the bundle under "payeeDetailsModel", and "cameFrom" names this screen.
        SessionManager.getInstance().setTokenData(responseModel);
        Bundle bundle = new Bundle();
        bundle.putParcelable("payeeDetailsModel", payeeModel);
        bundle.putString("cameFrom", "PMAddPayeeFragment");

        UiHelper.getInstance().addFragment(context,
                EnterMpinFragment.newInstance(),
                "PMEnterMpinFragment",
                bundle, R.id.fragment_container, true);
    }

    @Override
    public void onBillerLoaded(Beneficiary model) {
    }

    @Override
    public void showPermissionRationale() {
    }

    @Override
    public void onRefresh() {
        // The remote config string is a format with one slot, filled with the payee name.
        // payeeModel comes from the last submit, so onClick must have built it.
        showMessage(String.format(FirebaseRemoteConfig.getInstance().getString("lbl_payee_exists"),
                payeeModel.getName()));
    }

    public void openGallery() {
        // Records step 101 so onActivityResult takes the gallery branch.
        requestCode = 101;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,
                FirebaseRemoteConfig.getInstance().getString("ttl_select_file")),
                requestCode);
    }

    public void openCamera() {
        // Records step 100. Because the camera writes to the file given in EXTRA_OUTPUT, the
        // result intent may carry no data.
        requestCode = 100;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app handles image capture, nothing is launched.
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {

                photoFile = ImageUtils.getInstance().createImageFile(context);

            } catch (IOException ex) {
                AppUtils.getInstance().printStackTrace(ex);
            }

            // Launches only when a file exists. The URI comes from FileProvider so the camera app
            // can write to this app's file.
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(context, "com.lorsano.payment.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, requestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode1, int resultCode, Intent data) {
        super.onActivityResult(requestCode1, resultCode, data);

        // A cancelled picker, camera or crop returns here and leaves requestCode unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // Switches on the stored step, not on requestCode1.
        switch (requestCode) {

            case 101:
                if (data != null) {
                    try {
                        // Gallery result. The picked URI is copied into a local file, orientation
                        // is corrected using the decoded bitmap, and the base64 size is checked
                        // before cropping.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
                        Uri contentUri = data.getData();

                        File file = null;
                        try {
                            file = FileUtils.createFileFromUri(context, contentUri);
                            ImageUtils.getInstance().correctOrientation(bitmap, file.getAbsolutePath());
                        } catch (IOException e) {
                            AppUtils.getInstance().printStackTrace(e);
                        }

                        if (file != null) {
                            String imagestr = ImageUtils.getInstance().encodeToBase64(file);
                            double kiloBytes = ImageUtils.getInstance().estimateBase64Size(imagestr);

                            // An estimate over 2048 KB is rejected with a dialog and no crop
                            // starts. For example, 2500 KB shows err_filesize and requestCode
                            // stays 101.
                            if (kiloBytes > 2048) {
                                showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"),
                                        false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
                                        null);
                            } else {
                                // Moves to the crop step and makes the copied file the current
                                // photoFile.
                                this.requestCode = 102;
                                photoFile = file;
                                startCrop(file, this);
                            }
                        }
                    } catch (IOException e) {
                        AppUtils.getInstance().printStackTrace(e);
                    }
                }
                break;
            case 100:

                // Camera result. photoFile already holds the captured image, which gets the same
                // 2048 KB limit as the gallery branch before cropping.
                ImageUtils.getInstance().getUriForFile(context, photoFile);
                ImageUtils.getInstance().loadRotatedBitmap(ImageUtils.getInstance().lastImagePath);

                String imageStr = ImageUtils.getInstance().encodeToBase64(photoFile);
                String fileName = UiHelper.getInstance().createImageFileName();

                double kiloBytes = ImageUtils.getInstance().estimateBase64Size(imageStr);

                if (kiloBytes > 2048) {
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"),
                            false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
                            null);
                } else {
                    this.requestCode = 102;
                    startCrop(photoFile, this);
                }
                break;

            case 102:
                if (data != null) {

                    // Reads the crop library's output URI from the result extras.
                    imageUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    String uniqueId = UiHelper.getInstance().createImageFileName();
                    String encoded = ImageUtils.getInstance().encodeToBase64(photoFile);

                    ResponseRouter2 presenter = payeeRequestPresenter;
                    FileInfo model = new FileInfo();

                    // File name and base64 body are set only when non-empty. The allowed file id 1
                    // is set in every case before saveFile.
                    if (!TextUtils.isEmpty(uniqueId))
                        model.setFileName(uniqueId);

                    if (!TextUtils.isEmpty(encoded))
                        model.setFileString(encoded);

                    FileInfo fileInfo = model;
                    fileInfo.setAllowedFileId(1);

                    presenter.saveFile(fileInfo);

                    // Removes the leftIcon placeholder and loads the cropped image into rightIcon,
                    // which onViewCreated clips to its outline.
                    binding.leftIcon.setVisibility(View.GONE);
                    ImageUtils.getInstance().loadUriInto(imageUri, binding.rightIcon);
                }
                break;
        }
    }

    @Override
    public void onAccountSelected(FileReference bankModel) {
        // Keeps only the file name, which a later submit sends as the payee's profile image path.
        bankName = bankModel.getFileName();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Once granted, code 4 reopens the camera and 123 the gallery, each posted 300 ms later on
        // the current looper. A denial or an empty result breaks out to the snackbar, and other
        // codes go to super.
        switch (requestCode) {

            case 4: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Handler handler = new Handler(Looper.myLooper());
                    Runnable runnable = () -> openCamera();
                    handler.postDelayed(runnable, 300);
                    return;
                }
            }
            break;
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Handler handler = new Handler(Looper.myLooper());
                    Runnable runnable = () -> openGallery();
                    handler.postDelayed(runnable, 300);
                    return;
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }

        // Reached only for codes 4 or 123 when permission was not granted.
        UiHelper.getInstance().showSnackbar(context, getView(), FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
    }

}
