/*
 * Drives the profile screen: it fills name, mobile number and photo from SessionManager's customer
 * profile, routes taps on each row to its own fragment, and runs logout, deregister and the
 * biometric switch. Changing the photo is a staged flow keyed by pickerRequestType: launchCamera
 * sets 100 and openImagePicker sets 101, onActivityResult size-checks the image, moves the stage
 * to 102 and starts cropping, and the crop result is packed into a FileInfo for uploadListener.
 * onAccountSelected takes a FileReference and sends its file name to UpdateProfileImage. The
 * deregisterPending flag carries the choice made in onClick over to hideProgress.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.ui.listeners.DelayedAction;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import app.base2.CoreFragment;
import app.base2.ConfirmClickListener;
import app.base2.OnBoardingActivity;
import app.base2.PermissionClickListener;

import app.biller.AccountCallback;
import app.biller.KeyListener;
import app.biller.NoteListener;
import app.biller.RefreshCallback;

import app.navigation.ProgressHandler;

import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;

import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.model2.ProfileImage;

import app.model4.DataWrapper;
import app.model4.FileReference;

import app.databinding2.ProfileBindingBase;

import app.network.RequestBuilder;

import app.presenter.MultiStatusResponseHandler;
import app.presenter.ResponseRouter2;
import app.presenter.SendMoneyResponseHandler;

import app.transaction.SetTransactionLimitFragment;

import app.bank.CheckBalanceBanksFragment;
import app.biometric.FingerprintDialog;
import app.api.ApiCallbacks;
import app.analytics.Analytics;
import app.listeners.ActivityResultHost;
import app.session.SessionManager;
import app.util.FileUtils;

public class ProfileFragment extends CoreFragment implements View.OnClickListener, ActivityResultHost, RefreshCallback, NoteListener, AccountCallback, KeyListener, ProgressHandler {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Inflated in onCreateView; every click handler and the biometric callback read views through
     * it, so it is null until then.
     */
    public ProfileBindingBase binding;
    public FingerprintDialog biometricPresenter;
    /**
     * Host context captured in onAttach, used for every dialog, fragment transaction and
     * ImageUtils call.
     */
    public Context context;
    public SendMoneyResponseHandler imageLoader;
    /**
     * Tracks the image at the current stage: the gallery URI, then the camera file URI, then the
     * crop output URI.
     */
    public Uri imageUri = null;
    public ResponseRouter2 profileListener;
    /**
     * File name from the FileReference, recorded just before UpdateProfileImage is requested.
     */
    public String profileImageUrl;
    /**
     * Stage of the photo flow that onActivityResult dispatches on: 100 camera, 101 gallery, 102
     * crop result.
     */
    public int pickerRequestType;
    public ResponseRouter2 uploadListener;
    /**
     * Image file the later stages read: the camera's output target, or the copy made from a
     * gallery URI.
     */
    public File photoFile;
    /**
     * Written by BiometricSettingsCallback before it starts a settings screen.
     */
    public Intent settingsIntent;
    public MultiStatusResponseHandler apiClient;
    /**
     * Items of the Choose image dialog in display order, handled by the PermissionClickListener
     * set in onClick.
     */
    public final CharSequence[] chooserOptions = {"Take a photo", "Upload from gallery", "Cancel"};
    /**
     * True between tapping deregister and the next hideProgress; the no-bank QR dialog sets it
     * false so the same hideProgress opens bank selection instead.
     */
    public boolean deregisterPending = false;

    public final void launchCamera() {
        // The stage is set before anything else, so onActivityResult treats the next result as a
        // camera capture even if launching fails.
        this.pickerRequestType = 100;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With no camera app able to handle the intent, the method does nothing and shows no
        // message.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            try {
                this.photoFile = ImageUtils.getInstance().createImageFile(this.context);
            } catch (IOException e) {
                AppUtils.getInstance().printStackTrace(e);
            }
            File file = this.photoFile;
            if (file != null) {
                // The output extra makes the camera write the full image into photoFile through
                // this FileProvider authority instead of returning a thumbnail.
                intent.putExtra("output", FileProvider.getUriForFile(this.context, "com.lorsano.payment.fileprovider", file));
                startActivityForResult(intent, 100);
            }
        }
    }

    public final void loadProfileImage(String str) {
        ImageUtils.getInstance().loadImageAndToggleVisibility(this.binding.profileImage.getContext(), this.binding.profileImage, this.binding.nameInitialsText, str, SessionManager.getInstance().customerProfile.getName());
    }

    @Override
    public void showProgress() {
    }

    public final void openImagePicker() {
        this.pickerRequestType = 101;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, FirebaseRemoteConfig.getInstance().getString("ttl_select_file")), 101);
    }

    @Override
    public void showPermissionRationale() {
    }

    public static ProfileFragment newInstance() {
        ProfileFragment profileFragment = new ProfileFragment();
        // Arguments are always an empty bundle.
        profileFragment.setArguments(new Bundle());
        return profileFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context2) {
        this.context = context2;
        super.onAttach(context2);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ProfileBindingBase profileBindingBase = (ProfileBindingBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_profile, viewGroup, false);
        this.binding = profileBindingBase;
        return profileBindingBase.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 0 is RESULT_CANCELED, so a cancelled camera, picker or crop leaves the
        // stage, URI and file unchanged.
        if (resultCode != 0) {
            if (this.pickerRequestType == 101) {
                // A gallery result without data is dropped, leaving the stage at 101.
                if (intent == null) {
                    return;
                }
                try {
                    this.imageUri = intent.getData();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), this.imageUri);
                    Objects.requireNonNull(ImageUtils.getInstance());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int pixelCount = width * height;
                    // Downscale images larger than 810000 pixels, keeping the aspect ratio
                    if (pixelCount > 810000L) {
                        // Scaling both sides by the square root of the ratio scales the area by
                        // the ratio: 1800x1200 is 2,160,000 pixels, the factor is sqrt(0.375) ≈
                        // 0.612, giving 1102x734, or 808,868 pixels after flooring.
                        double sqrt = Math.sqrt((double) 810000L / pixelCount);
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.floor(width * sqrt), (int) Math.floor(height * sqrt), true);
                    }
                    File file = null;
                    try {
                        // The gallery content is copied to a local file; if the copy or the
                        // orientation fix throws, the trace is logged, and when the copy itself
                        // failed the branch ends with no crop and no message.
                        file = FileUtils.createFileFromUri(this.context, this.imageUri);
                        ImageUtils.getInstance().correctOrientation(bitmap, file.getAbsolutePath());
                    } catch (IOException e) {
                        AppUtils.getInstance().printStackTrace(e);
                    }
                    if (file != null) {
                        String encodeToBase64 = ImageUtils.getInstance().encodeToBase64(file);
                        UiHelper.getInstance().createImageFileName();
                        // Advancing to 102 before the size check routes the crop activity's result
                        // to the upload branch; an oversized image still leaves the stage at 102.
                        this.pickerRequestType = 102;
                        this.photoFile = file;
                        // Images whose estimated Base64 size is over the 2048.0 limit stop here
                        // with the err_filesize dialog and are never cropped.
                        if (ImageUtils.getInstance().estimateBase64Size(encodeToBase64) > 2048.0) {
                            showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
                            return;
                        }
                        // Cropping runs in another activity; its result comes back here carrying
                        // the uCrop output URI.
                        startCrop(this.photoFile, this);
                    }
                } catch (IOException e2) {
                    AppUtils.getInstance().printStackTrace(e2);
                }
            } else if (this.pickerRequestType == 100) {
                try {
                    // The camera already wrote into photoFile, so this branch reads that file; any
                    // exception here is logged and ends the flow silently.
                    this.imageUri = ImageUtils.getInstance().getUriForFile(this.context, this.photoFile);
                    ImageUtils.getInstance().loadRotatedBitmap(ImageUtils.getInstance().lastImagePath);
                    String encodeToBase642 = ImageUtils.getInstance().encodeToBase64(this.photoFile);
                    UiHelper.getInstance().createImageFileName();
                    this.pickerRequestType = 102;
                    // Same size limit and dialog as the gallery branch.
                    if (ImageUtils.getInstance().estimateBase64Size(encodeToBase642) > 2048.0) {
                        showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("err_filesize"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
                        return;
                    }
                    startCrop(this.photoFile, this);
                } catch (Exception e3) {
                    AppUtils.getInstance().printStackTrace(e3);
                }
            } else if (this.pickerRequestType == 102 && intent != null) {
                this.imageUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                String createImageFileName = UiHelper.getInstance().createImageFileName();
                String compressToBase64 = ImageUtils.getInstance().compressToBase64(this.photoFile);
                ResponseRouter2 responseRouter2 = this.uploadListener;
                FileInfo fileInfo = new FileInfo();
                // An empty name or payload leaves that FileInfo field unset rather than sending an
                // empty string.
                if (!TextUtils.isEmpty(createImageFileName)) {
                    fileInfo.setFileName(createImageFileName);
                }
                if (!TextUtils.isEmpty(compressToBase64)) {
                    fileInfo.setFileString(compressToBase64);
                }
                fileInfo.setAllowedFileId(1);
                // Hands the upload to uploadListener, which is created in onViewCreated.
                responseRouter2.saveFile(fileInfo);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Cleared by whichever QR precondition fails, so the QR screen opens only for a verified
        // customer with at least one linked account.
        boolean canOpenQrCode = true;
        if (view == this.binding.uploadPhotoIcon) {
            UiHelper.getInstance().hideKeyboard(this.context);
            // PermissionClickListener(this, 1) receives the option tapped in the chooser.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context, com.mukesh.R.style.ThemeOverlay_AppCompat_Dialog_Alert);
            builder.setTitle("Choose image");
            builder.setItems(this.chooserOptions, new PermissionClickListener(this, 1));
            builder.show();
        } else if (view == this.binding.logoutIcon) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.context);
            // Not cancelable, so the user must pick yes or no; yes goes to ConfirmClickListener
            // and no to the shared cancel listener.
            builder2.setTitle("").setMessage(FirebaseRemoteConfig.getInstance().getString("msg_logout")).setCancelable(false).setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_yes"), new ConfirmClickListener(this, 2)).setNegativeButton(FirebaseRemoteConfig.getInstance().getString("btn_no"), DialogButtonListener.CANCEL_LISTENER);
            builder2.create().show();
        } else if (view == this.binding.myQrCodeLabel) {
            if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
                if (SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                    // The link-bank dialog uses this fragment as listener just like the deregister
                    // dialog, so the flag is cleared to steer hideProgress toward bank selection.
                    this.deregisterPending = false;
                    showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true, FirebaseRemoteConfig.getInstance().getString("btn_link_bank"), FirebaseRemoteConfig.getInstance().getString("btn_later"), this);
                    canOpenQrCode = false;
                }
            } else {
                // An unverified customer gets a message and never reaches the account check.
                showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
                canOpenQrCode = false;
            }
            if (canOpenQrCode) {
                Fragment fragment = new MyQrCodeFragment();
                fragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(this.context, fragment, "MyQrCodeFragment", new Bundle(), R.id.fragment_container, true);
            }
        } else if (view == this.binding.changeMpinLabel) {
            // Each navigation row adds its screen to fragment_container under its own tag.
            Fragment fragment = new ChangeMpinFragment();
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this.context, fragment, "ChangeMpinFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == this.binding.transactionLimitLabel) {
            UiHelper.getInstance().addFragment(this.context, SetTransactionLimitFragment.newInstance(), "TransactionLimitFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == this.binding.editIcon) {
            Fragment fragment = new EditProfileFragment();
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this.context, fragment, "EditProfileFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == this.binding.myBankAccountLabel) {
            Fragment fragment = new CheckBalanceBanksFragment();
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this.context, fragment, "CheckBalanceBanksFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == this.binding.faqsLabel) {
            Fragment fragment = new FaqListFragment();
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this.context, fragment, "FAQFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == this.binding.contactSupportLabel) {
            UiHelper.getInstance().addFragment(this.context, ContactUsFragment.newInstance(), "ContactUsFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == this.binding.deregisterLabel) {
            // The flag is set before the dialog so hideProgress sends the deregister request.
            this.deregisterPending = true;
            showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("msg_deregister"), true, FirebaseRemoteConfig.getInstance().getString("btn_yes"), FirebaseRemoteConfig.getInstance().getString("btn_no"), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // context is null only before the first onAttach. The toolbar setup requires
        // Analytics.instance to be non-null at this point.
        if (this.context != null) {
            // The profile screen hides the header and back button but shows next, with an empty
            // toolbar title.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setNextVisible(true);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setBackVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public void onCancel() {
        // The session is cleared and the fragment stack emptied before LoginFragment is added, so
        // login lands on an emptied stack.
        clearSession();
        UiHelper.getInstance().clearFragmentStack(this.context);
        UiHelper.getInstance().addFragment(this.context, LoginFragment.newInstance(), "LoginFragment", new Bundle(), R.id.fragment_container, true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Network handlers are made here, so photo upload, image update and deregister need the
        // view to have been created first.
        this.profileListener = new ResponseRouter2(this, 2);
        this.apiClient = new MultiStatusResponseHandler(this, 1);
        this.uploadListener = new ResponseRouter2(this, 1);
        this.imageLoader = new SendMoneyResponseHandler(this, 6);
        loadProfileImage(SessionManager.getInstance().customerProfile.getProfileImagePath());
        this.binding.profileNameText.setText(SessionManager.getInstance().customerProfile.getName());
        this.binding.mobileNumberText.setText(SessionManager.getInstance().customerProfile.getMobileNo());
        // The saved flag is applied before the change listener is attached at the end, so
        // restoring the state does not trigger FingerprintToggleListener.
        if (PrefsHelper.getInstance(this.context).getBoolean("isFingerPrintEnable")) {
            this.binding.biometricSwitch.setChecked(true);
        }
        this.binding.uploadPhotoIcon.setOnClickListener(this);
        this.binding.myBankAccountLabel.setOnClickListener(this);
        this.binding.logoutIcon.setOnClickListener(this);
        this.binding.myQrCodeLabel.setOnClickListener(this);
        this.binding.changeMpinLabel.setOnClickListener(this);
        this.binding.transactionLimitLabel.setOnClickListener(this);
        this.binding.editIcon.setOnClickListener(this);
        this.binding.faqsLabel.setOnClickListener(this);
        this.binding.contactSupportLabel.setOnClickListener(this);
        this.binding.deregisterLabel.setOnClickListener(this);
        // Attached last for that reason; user toggles from here on reach
        // FingerprintToggleListener.
        this.binding.biometricSwitch.setOnCheckedChangeListener(new FingerprintToggleListener(this));
    }

    @Override
    public void onRetry() {
        // Unlike onCancel, this keeps the fragment stack but stops the session timer; the cast
        // requires the host to be an OnBoardingActivity.
        clearSession();
        ((OnBoardingActivity) requireActivity()).cancelSessionTimer();
        UiHelper.getInstance().addFragment(this.context, LoginFragment.newInstance(), "LoginFragment", new Bundle(), R.id.fragment_container, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        // Request 123 opens the gallery picker and request 4 runs DelayedAction, each 300 ms after
        // a grant; a denial of either shows Access Denied, and other codes go to super.
        if (requestCode == 123) {
            // Grant result 0 is PERMISSION_GRANTED; only the first result is checked.
            if (iArr[0] == 0) {
                new Handler(Looper.myLooper()).postDelayed(() -> openImagePicker(), 300);
                return;
            }
        } else if (requestCode != 4) {
            super.onRequestPermissionsResult(requestCode, strArr, iArr);
            return;
        } else if (iArr[0] == 0) {
            new Handler(Looper.myLooper()).postDelayed(new DelayedAction(this, 2), 300);
            return;
        }
        UiHelper.getInstance().showAlertDialog(this.context, "Access Denied", isResumed());
    }

    @Override
    public void onAccountSelected(FileReference fileReference) {
        // A null or empty file name skips the update entirely, leaving the photo unchanged.
        if (!(fileReference.getFileName() == null || TextUtils.isEmpty(fileReference.getFileName()))) {
            String fileName = fileReference.getFileName();
            this.profileImageUrl = fileName;
            ProfileImage profileImage = new ProfileImage();
            profileImage.setProfileImagePath(fileName);
            // Request id 37 with the UpdateProfileImage path, a DataWrapper response type and the
            // current auth token; the body is the ProfileImage JSON.
            this.imageLoader.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(profileImage), "CustomerAPI/Registrations/UpdateProfileImage"), 37, "CustomerAPI/Registrations/UpdateProfileImage", DataWrapper.class, ApiCallbacks.authToken);
        }
    }

    @Override
    public void hideProgress() {
        if (this.deregisterPending) {
            // The flag is reset before sending, so a later hideProgress without a new deregister
            // tap opens bank selection.
            this.deregisterPending = false;
            EmptyParcelModel request = new EmptyParcelModel();
            // Deregister posts an empty JSON body under request id 83.
            this.apiClient.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), "CustomerAPI/Login/DoDeregister"), 83, "CustomerAPI/Login/DoDeregister", DataWrapper.class, ApiCallbacks.authToken);
            return;
        }
        // Without a pending deregister, hideProgress always opens the bank selection screen.
        UiHelper.getInstance().addFragment(this.context, SelectBankFragment.newInstance(), "SelectBankFragment", new Bundle(), R.id.fragment_container, true);
    }
}
