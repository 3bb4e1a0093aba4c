/*
 * Lets the user change a payee's name, mobile number and profile picture, then hands the edited
 * Beneficiary to EnterMpinFragment for PIN confirmation. onCreate reads the payee from the
 * arguments, onViewCreated fills the two inputs and attaches listeners, and onClick routes the
 * three tappable views. Picking a picture is a small state machine on pickMode: launchCamera or
 * launchGalleryPicker set 100 or 101, onActivityResult checks the image size and moves to 102 for
 * cropping, and the crop result is uploaded through payeeViewModel. The file name that later
 * arrives in onAccountSelected becomes the profile image path sent with the edit.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.UiHelper;
import app.main.AppUtils;
import app.main.ImageUtils;

import app.databinding.PaymentDetailsBindingBase;

import app.presenter.ResponseRouter2;

import app.model2.FileInfo;

import app.model4.Beneficiary;
import app.model4.FileReference;

import app.base2.CoreFragment;
import app.base2.OptionClickListener;

import app.biller.AccountCallback;


import app.ui.listeners.AccountNumberFocusListener;

import app.listeners.DispatchListener;

import app.listeners.ActivityResultHost;

import app.util.FileUtils;

import app.analytics.Analytics;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class EditPayeeFragment extends CoreFragment implements View.OnClickListener, ActivityResultHost, AccountCallback {
    public static final int DEFAULT_ARG = 0;

    /**
     * Set from the crop result's output URI; the badge image is loaded from the same URI.
     */
    public Uri croppedImageUri = null;
    public Beneficiary payeeDetails;
    public PaymentDetailsBindingBase binding;
    /**
     * Picture flow step: 100 after launching the camera, 101 after launching the gallery, 102 once
     * the image has passed the size check and cropping has started. onActivityResult branches on
     * this value, not on requestCode.
     */
    public int pickMode;
    public Context context;
    /**
     * Image file carried from camera capture or gallery import into the crop step, and
     * Base64-encoded again when the crop returns, so it must stay set across the move from 100 or
     * 101 to 102.
     */
    public File photoFile;
    /**
     * Snapshot of the number field taken in onViewCreated; the submit path in onClick reads this
     * field rather than the view.
     */
    public String payeeAccount;

    public String payeeName;
    /**
     * Labels for the avatar picker dialog in this order; setItems hands the tapped index to
     * OptionClickListener.
     */
    public final CharSequence[] photoOptions = {"Take a photo", "Upload from gallery", "Cancel"};
    public ResponseRouter2 payeeViewModel;
    /**
     * File name reported by onAccountSelected; when non-empty it replaces the payee's profile
     * image path on submit.
     */
    public String payeeId;

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept for dialogs, the keyboard helper, file access and navigation; set before
        // super.onAttach so it is available for the rest of the lifecycle.
        this.context = context;
        super.onAttach(context);
    }

    public EditPayeeFragment() {
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without this argument payeeDetails stays null and onViewCreated fails at its first
            // use.
            payeeDetails = getArguments().getParcelable("payeeDetailsModel");
        }
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_payee, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Name goes into noteInput and mobile number into amountInput; the watchers are attached
        // only after filling, so these initial setText calls do not reach them.
        binding.noteInput.setText(payeeDetails.getName(), TextView.BufferType.EDITABLE);
        String inputText = payeeDetails.getMobileNo();
        binding.amountInput.setText(inputText);
        binding.noteInput.addTextChangedListener(new BankNameWatcher(this));
        binding.noteInput.setOnFocusChangeListener(new AccountNumberFocusListener(this, 6));
        binding.amountInput.addTextChangedListener(new BankCountryCodeWatcher(this));
        binding.amountInput.setOnCutCopyPasteListener(new DispatchListener(this, 4));

        // One shared listener instance rather than one per fragment.
        binding.amountInput.setOnFocusChangeListener(BankFocusListener.INSTANCE);
        // Presenter bound to this fragment; onActivityResult calls its saveFile to upload the
        // cropped image.
        payeeViewModel = new ResponseRouter2(this, 1);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.avatarFrame.setOnClickListener(this);
        // Initial snapshots equal the payee's current name and number, so submitting with nothing
        // changed resends them as they were.
        payeeName = Objects.requireNonNull(binding.noteInput.getText()).toString();
        binding.titleText.getText().toString().equalsIgnoreCase("+230");
        payeeAccount = Objects.requireNonNull(binding.amountInput.getText()).toString();
        // Only a non-null, non-empty stored path hides the placeholder avatar and loads the saved
        // picture.
        if (payeeDetails.getProfileImagePath() != null && !payeeDetails.getProfileImagePath().equals("")) {
            binding.avatarImage.setVisibility(View.GONE);
            // Backslashes become forward slashes before loading, e.g. "img\a.png" loads as
            // "img/a.png".
            String cleanPath = payeeDetails.getProfileImagePath().replace("\\", "/");
            ImageUtils.getInstance().loadPathInto(cleanPath, binding.badgeImage);

        }
    }

    @Override
    public void onClick(View view) {
        // confirmButton only leaves the screen through the activity's back handling; nothing is
        // written to payeeDetails from it.
        if (view== binding.confirmButton){
            requireActivity().onBackPressed();
        }else if (view== binding.avatarFrame){
            // Keyboard is hidden before the picker dialog opens.
            UiHelper.getInstance().hideKeyboard(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert);
            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("ttl_choose_image"));
            builder.setItems(photoOptions, new OptionClickListener(this, 4));
            builder.show();           
        }
        else if (view== binding.cancelButton){
            // cancelButton is the submit path: it validates the name, writes the edits into
            // payeeDetails and opens the MPIN screen with cameFrom "PMEditPayeeFragment", which
            // EnterMpinFragment uses to choose the Edit request.
            if (validateName()) {
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", "PMEditPayeeFragment");
                String payeeAccount;
                // An empty number is stored as "" rather than left at its old value, so clearing
                // the field clears the payee's number.
                if (!TextUtils.isEmpty(this.payeeAccount) && (payeeAccount = this.payeeAccount) != null) {
                    payeeDetails.setMobileNo(payeeAccount);
                } else {
                    payeeDetails.setMobileNo("");
                }
                payeeDetails.setName(payeeName);
                String imageFileName = payeeId;
                // With no uploaded picture the existing profile image path is kept.
                if (!TextUtils.isEmpty(imageFileName) && imageFileName != null) {
                    payeeDetails.setProfileImagePath(imageFileName);
                }
                bundle.putParcelable("payeeDetailsModel", payeeDetails);
                // The edited payee travels under "payeeDetailsModel", the same key
                // EnterMpinFragment reads.
                UiHelper.getInstance().addFragment(context, EnterMpinFragment.newInstance(),"OtpFragment", bundle,R.id.fragment_container,true);
            }
        }

    }

    /**
     * Checks payeeName in order: empty, rejected by AppUtils.isValidName, then 100 characters or
     * more; the first failure puts its remote-config message in amountText and returns false. A
     * valid 99-character name passes, a 100-character one fails. On success the error view becomes
     * INVISIBLE, which keeps its space in the layout.
     */
    public boolean validateName() {
        if (TextUtils.isEmpty(payeeName)) {
            binding.amountText.setVisibility(View.VISIBLE);
            binding.amountText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_name"));

            return false;
        } else if (!AppUtils.getInstance().isValidName(payeeName)) {
            binding.amountText.setVisibility(View.VISIBLE);
            binding.amountText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_name"));

            return false;
        } else if (payeeName.length() >= 100) {
            binding.amountText.setVisibility(View.VISIBLE);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_name_limit", binding.amountText);
            return false;
        } else {
            binding.amountText.setVisibility(View.INVISIBLE);
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop screen leaves pickMode and the picture as they were.
        if (resultCode != Activity.RESULT_CANCELED) {
            // Gallery result: the picked content URI is copied to a local file, its orientation
            // corrected, and its size checked before cropping.
            if (pickMode == 101) {
                if (data != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
                        Uri contentUri = data.getData();

                        File file = null;
                        try {
                            // If copying throws, file stays null and the flow stops after printing
                            // the stack trace.
                            file = FileUtils.createFileFromUri(context, contentUri);
                            ImageUtils.getInstance().correctOrientation(bitmap, file.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file != null) {
                            String s = ImageUtils.getInstance().encodeToBase64(file);
                            double bytes = ImageUtils.getInstance().estimateBase64Size(s);
                            // An image whose estimated Base64 size exceeds 2048.0 gets the
                            // remote-config size error and stays at step 101; a smaller one moves
                            // on to cropping.
                            if (bytes > 2048.0) {
                                showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false,
                                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);

                            } else {
                                // pickMode is set before startCrop so the crop result lands in the
                                // 102 branch.
                                pickMode = 102;
                                photoFile = file;
                                startCrop(file, this);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (pickMode == 100) {


                // Camera result: launchCamera passed photoFile as EXTRA_OUTPUT, so this branch
                // works from photoFile and does not read data.
                ImageUtils.getInstance().getUriForFile(context, photoFile);

                ImageUtils.getInstance().loadRotatedBitmap(ImageUtils.getInstance().lastImagePath);
                String s = ImageUtils.getInstance().encodeToBase64(photoFile);
                UiHelper.getInstance().createImageFileName();
                double bytes = ImageUtils.getInstance().estimateBase64Size(s);
                // Same size threshold as the gallery branch; only a smaller photo proceeds to
                // cropping.
                if (bytes > 2048.0) {
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false,
                            FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);

                } else {
                    pickMode = 102;
                    startCrop(photoFile, this);
                }

            } else if (pickMode == 102) {

                if (data != null) {
                    // Crop output URI read from the result intent's extra; it is stored and also
                    // shown in badgeImage below.
                    final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    croppedImageUri = resultUri;
                    String fileName = UiHelper.getInstance().createImageFileName();
                    String s = ImageUtils.getInstance().encodeToBase64(photoFile);

                    FileInfo fileInfo = new FileInfo();
                    // An empty name or Base64 string leaves that FileInfo field unset instead of
                    // sending an empty value.
                    if (!TextUtils.isEmpty(fileName)) {
                        fileInfo.setFileName(fileName);
                    }
                    if (!TextUtils.isEmpty(s)) {
                        fileInfo.setFileString(s);
                    }
                    fileInfo.setAllowedFileId(1);
                    // The placeholder avatar is hidden and the cropped image shown right after the
                    // upload call, without waiting for its result.
                    payeeViewModel.saveFile(fileInfo);
                    binding.avatarImage.setVisibility(View.GONE);
                    ImageUtils.getInstance().loadUriInto(resultUri, binding.badgeImage);
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Code 4 launches the camera and 123 the gallery; on grant the launch is posted 300 ms
        // later on this thread's looper, on denial a snackbar asks for the permission.
        switch (requestCode) {
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            launchCamera();
                        }
                    }, 300);


                } else {
                    UiHelper.getInstance().showSnackbar(context, getView(), FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
                }


                break;
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            launchGalleryPicker();

                        }
                    }, 300);


                } else {
                    UiHelper.getInstance().showSnackbar(context, getView(), FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
                }

                break;
            // Any other request code goes to the base class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        }
    }


    /**
     * Sets pickMode to 100 first, so the mode changes even when no camera app resolves. Otherwise
     * it creates an image file and passes a FileProvider content URI for it as EXTRA_OUTPUT, so
     * the camera writes the photo into photoFile.
     */
    public void launchCamera() {
        pickMode = 100;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = ImageUtils.getInstance().createImageFile(context);
            } catch (IOException ex) {
                ex.printStackTrace();

            }
            // Continue only if there is a file to write to
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri photoURI = androidx.core.content.FileProvider.getUriForFile(context,
                        "com.lorsano.payment.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 100);
            }
        }
    }

    /**
     * Opens a chooser for any image type via ACTION_GET_CONTENT; the result comes back to
     * onActivityResult with pickMode 101.
     */
    public void launchGalleryPicker() {
        pickMode = 101;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, FirebaseRemoteConfig.getInstance().getString("ttl_select_file")), 101);
    }


    @Override
    public void showPermissionRationale() {
    }

    @Override
    public void onAccountSelected(FileReference fileReference)
    {
        // Stores the reported file name, used as the profile image path on the next submit.
        payeeId = fileReference.getFileName();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar shows the remote-config "ttl_edit" title with back visible and progress, next
        // and header hidden.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_edit"), true, false, false, "", false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

}
