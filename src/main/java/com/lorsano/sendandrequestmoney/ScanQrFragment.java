/*
 * Lets the user choose a payee by scanning a QR code with the camera, decoding one from a gallery
 * image, or typing a mobile number, and lists recent transactions. onCreateView builds three
 * response handlers and sends the recent-transactions request, and onResume checks camera
 * permission and starts a single-shot decode that onPause stops. Replies come back through the
 * callbacks: onFilterApplied turns merchant QR details into a payee and opens the paying screen,
 * onValidationFailed either looks up a QR code it carries or builds the payee directly, and
 * onDetailLoaded fills the recent list. scannedText holds the last QR text and is copied into
 * every payee built here, so each route sets or clears it before the lookup.
 */
package com.lorsano.sendandrequestmoney;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.base2.MultiActionClickListener;
import app.biller.DetailCallback;
import app.biller.FilterCallback;
import app.biller.ValidationCallback;
import app.listeners.DispatchListener;
import app.databinding.ScanQrBindingBase;
import app.listeners.ActivityResultHost;
import app.listeners.BillerEventListener;
import app.util.RecyclerUtils;
import app.analytics.Analytics;
import app.ui.listeners.AccountNumberFocusListener;
import app.request.RequestPresenter;
import app.network.RequestBuilder;
import app.presenter.ApiResponseHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.PaymentCallbacks;
import app.model2.MobileNumberRequest;
import app.model2.PageStatusModel;
import app.model2.ReferenceIdModel;
import app.model4.MerchantQrInfo;
import app.model4.PaymentModel;
import app.model4.TransactionList;
import transactions.RecentTransactionsAdapter;
import app.model3.PaymentTransfer;
import app.main.AppUtils;
import app.main.PermissionHelper;
import app.main.UiHelper;
import app.textwatch.MemoEnableWatcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Three entry routes lead to PayingToDetailsFragment: a camera QR scan, a QR decoded from a
 * gallery image, or a typed mobile number. Each route passes a "SendMoneyDetailsModel" bundle
 * marked as coming from "ScanFragment". Recent transactions appear in a bottom sheet.
 */
public class ScanQrFragment extends CoreFragment implements FilterCallback, ValidationCallback,
        BarcodeCallback, View.OnClickListener, BillerEventListener, ActivityResultHost, DetailCallback {

    public Context context;
    public ScanQrBindingBase binding;
    public static final int NO_CODE = 0;
    public static final int INITIAL_STATE = 0;
    /**
     * Used for merchant lookups by QR reference id.
     */
    public MultiStatusResponseHandler scanPresenter;

    /**
     * Page sent with the recent-transactions request; nothing here moves it past 1.
     */
    public int pageNumber = 1;
    /**
     * Tracks the torch state that the flash button toggles.
     */
    public boolean flashOn;
    /**
     * Set once the camera request is refused, so onResume stops asking again for the rest of this
     * fragment's life.
     */
    private boolean cameraPermissionDenied;
    /**
     * mobileNumber is what the proceed button checks and sends; scannedText is "" when no QR text
     * applies.
     */
    public String mobileNumber, scannedText = "";
    public PaymentCallbacks paymentPresenter;
    public ApiResponseHandler historyHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (ScanQrBindingBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_scan_qr, viewGroup, false);

        // Each handler gets its own selector; the recent-transactions request is sent here, so it
        // runs once each time the view is created.
        scanPresenter = new MultiStatusResponseHandler(this, 6);
        paymentPresenter = new PaymentCallbacks(this, 3);
        historyHandler = new ApiResponseHandler(this, 4);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recentTransactionsList.setLayoutManager(layoutManager);
        recentTransactionsAdapter = new RecentTransactionsAdapter(this);
        RecyclerUtils.setupRecyclerView(binding.recentTransactionsList);
        binding.recentTransactionsList.setAdapter(recentTransactionsAdapter);
        PageStatusModel statusModel = new PageStatusModel();
        statusModel.setPageNo(pageNumber);
        // The same "SAP" code is stamped as the transaction type on every payee built in this
        // class.
        statusModel.setStatus("SAP");
        ((RequestPresenter) historyHandler).sendRequest(RequestBuilder.getInstance().buildRequest(
                new Gson().toJson(statusModel), "CustomerAPI/TransactionHistory/GetRecentTransactionsList"),
                56, "CustomerAPI/TransactionHistory/GetRecentTransactionsList", TransactionList.class, ApiCallbacks.authToken
        );

        binding.mobileNumberInput.addTextChangedListener(new MemoEnableWatcher(this));
        binding.mobileNumberInput.setOnFocusChangeListener(new AccountNumberFocusListener(this, 3));
        binding.mobileNumberInput.setOnCutCopyPasteListener(new DispatchListener(this, 3));

        // context is already set here because onAttach runs before onCreateView; devices without a
        // flash lose the torch button.
        if (!context.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            binding.flashToggle.setVisibility(View.GONE);
        }
        binding.flashToggle.setOnClickListener(this);
        binding.galleryButton.setOnClickListener(this);
        binding.proceedButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Inverted scanning is turned off here and turned on again in startScanner.
        binding.barcodeScanner.pause();
        binding.barcodeScanner.getCameraSettings().setScanInverted(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_scan_and_pay"), true, false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setNextVisible(true);
            // The number field is cleared on every resume, so anything typed before leaving is
            // dropped.
            binding.mobileNumberInput.setText("");
        }
        binding.mobileNumberInput.setText("");
        // -1 is PackageManager.PERMISSION_DENIED. Without camera permission, request code 100 is
        // sent unless the user already denied it, and onRequestPermissionsResult starts the
        // scanner once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == -1) {
            if (!cameraPermissionDenied) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else {
            startScanner();
        }
    }

    /**
     * Resumes the preview, enables inverted scanning and asks for one decode; after barcodeResult
     * receives that result, no new decode starts until startScanner runs again from onResume or a
     * permission grant.
     */
    public final void startScanner() {
        binding.barcodeScanner.resume();
        binding.barcodeScanner.getCameraSettings().setScanInverted(true);

        // Decode a single barcode and deliver the result to this fragment
        binding.barcodeScanner.decodeSingle(this);
    }

    // Requests the merchant details for the scanned QR text
    public final void processScannedText(@Nullable String scannedText) {
        ReferenceIdModel referenceIdModel = new ReferenceIdModel();
        referenceIdModel.setId(scannedText);
        // onFilterApplied copies the scannedText field, not this parameter, so callers set
        // scannedText to the same text before calling.
        scanPresenter.requestMerchantDetails(referenceIdModel);
    }

    /**
     * A null result is ignored. A result without details or without a creditor mobile shows the
     * invalid-QR dialog instead of navigating.
     */
    @Override
    public void onFilterApplied(@Nullable MerchantQrInfo merchantQrInfo) {
        if (merchantQrInfo != null) {
            if (merchantQrInfo.getResMerchantDetails() != null && merchantQrInfo.getResMerchantDetails().getCreditorMobileNumber() != null) {
                Bundle b1 = RecyclerUtils.createBundle("cameFrom", "ScanFragment");
                PaymentTransfer details = new PaymentTransfer();

                details.setIsTipConvenienceIndicator(merchantQrInfo.getResMerchantDetails().getIsTipConvenienceIndicator());
                details.setTipConvenienceIndicatorType(merchantQrInfo.getResMerchantDetails().getTipConvenienceIndicatorType());
                details.setTipConvenienceIndicatorValue(merchantQrInfo.getResMerchantDetails().getTipConvenienceIndicatorValue());
                details.setToType(merchantQrInfo.getResMerchantDetails().getToType());
                details.setTransactionAmount(merchantQrInfo.getResMerchantDetails().getTransactionAmount());
                details.setEmailId(merchantQrInfo.getResMerchantDetails().getEmailId());
                details.setDependentId(merchantQrInfo.getResMerchantDetails().getDependentId());
                details.setCustomerAccountId(merchantQrInfo.getResMerchantDetails().getToId());
                details.setBankId(merchantQrInfo.getResMerchantDetails().getCreditorBankId());
                details.setName(merchantQrInfo.getResMerchantDetails().getCreditorName());
                details.setMobileNo(merchantQrInfo.getResMerchantDetails().getCreditorMobileNumber());
                details.setAccountNo(merchantQrInfo.getResMerchantDetails().getCreditorAccountNumber());

                // Camera and gallery routes clear the number field before the lookup, so a display
                // number is only kept when the field still holds typed text.
                if (!TextUtils.isEmpty(Objects.requireNonNull(binding.mobileNumberInput.getText()).toString())) {
                    details.setDisplayMobileNo(binding.mobileNumberInput.getText().toString());
                }
                // The transaction amount must be non-null here. A positive amount such as 250.00
                // is preset as "250.00" and locked; zero leaves the amount for the user to type.
                if (merchantQrInfo.getResMerchantDetails().getTransactionAmount().compareTo(BigDecimal.ZERO) > 0) {
                    details.setAmount(String.valueOf(merchantQrInfo.getResMerchantDetails().getTransactionAmount()));
                    details.setIsNotEditAmount(true);
                }
                details.setBankName(merchantQrInfo.getResMerchantDetails().getCreditorBankName());
                details.setIsDeregistered(merchantQrInfo.getResMerchantDetails().getIsDeregistered());
                details.setCreditorType(merchantQrInfo.getResMerchantDetails().getToType());
                details.setQrCode(scannedText);
                details.setTransactionTypeCode("SAP");
                // Additional info and the tip fields are only carried on this route.
                details.setField62AdditionalInfoModel(merchantQrInfo.getField62AdditionalInfoModel());
                b1.putParcelable("SendMoneyDetailsModel", details);
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment",
                        b1, R.id.fragment_container, true);
            } else {
                // Else Show Error To User
                showErrorDialog(FirebaseRemoteConfig.getInstance().getString("err_invalid_qr"));
            }
        }
    }

    @Override
    public void onValidationFailed(PaymentModel paymentModel) {
        // A reply with a QR code is sent through the merchant lookup and so ends in
        // onFilterApplied; otherwise scannedText is cleared first so no earlier QR text is
        // attached to the payee.
        if (paymentModel.getQrCode() != null && !TextUtils.isEmpty(paymentModel.getQrCode())) {
            scannedText = paymentModel.getQrCode();
            processScannedText(paymentModel.getQrCode());
        } else {
            try {
                scannedText = "";
                Bundle b1 = new Bundle();
                b1.putString("cameFrom", "ScanFragment");
                b1.putParcelable("SendMoneyDetailsModel", buildSendMoneyDetails(paymentModel));
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment",
                        b1, R.id.fragment_container, true);
            } catch (Exception exp) {
                RecyclerUtils.logException(exp);
            }
        }
    }

    @Override
    public void onQueryChanged(String query) {
        // Both this and onValidated answer with the same invalid-QR dialog.
        showErrorDialog(FirebaseRemoteConfig.getInstance().getString("err_invalid_qr"));
    }

    @Override
    public void possibleResultPoints(List list) {
    }

    @Override
    public void onValidated() {
        showErrorDialog(FirebaseRemoteConfig.getInstance().getString("err_invalid_qr"));
    }

    /**
     * Mirrors the mapping in onFilterApplied, but sets no tip indicator, tip type, tip value
     * or additional info.
     */
    public final PaymentTransfer buildSendMoneyDetails(PaymentModel model) {
        PaymentTransfer details = new PaymentTransfer();
        details.setToType(model.getToType());
        details.setTransactionAmount(model.getTransactionAmount());
        details.setEmailId(model.getEmailId());
        details.setDependentId(model.getDependentId());
        details.setCustomerAccountId(model.getToId());
        details.setBankId(model.getCreditorBankId());
        details.setName(model.getCreditorName());
        details.setMobileNo(model.getCreditorMobileNumber());
        details.setAccountNo(model.getCreditorAccountNumber());

        if (!TextUtils.isEmpty(Objects.requireNonNull(binding.mobileNumberInput.getText()).toString())) {
            details.setDisplayMobileNo(binding.mobileNumberInput.getText().toString());
        }
        // Same rule as in onFilterApplied: a positive amount is preset and locked, and the amount
        // must be non-null.
        if (model.getTransactionAmount().compareTo(BigDecimal.ZERO) > 0) {
            details.setAmount(String.valueOf(model.getTransactionAmount()));
            details.setIsNotEditAmount(true);
        }
        details.setBankName(model.getCreditorBankName());
        details.setIsDeregistered(model.getIsDeregistered());
        details.setCreditorType(model.getToType());
        // Empty when reached from onValidationFailed, which clears scannedText before calling.
        details.setQrCode(scannedText);
        details.setTransactionTypeCode("SAP");
        return details;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void showPermissionRationale() {
        UiHelper.getInstance().showPermissionDialog(context);
    }

    /**
     * Request code 101 ties the picker result to onActivityResult and is also the permission code
     * that reopens the picker after a grant.
     */
    public final void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, FirebaseRemoteConfig.getInstance().getString("ttl_select_file")), 101);
    }

    /**
     * Numbers starting with "5" must be exactly 8 characters and all others exactly 12. "57123456"
     * passes, "5712345" fails with err_enter_valid_mobile_no, and an empty number fails with
     * err_invalid_mobile.
     */
    public final boolean validateMobileNumber() {
        boolean check = false;

        if (TextUtils.isEmpty(mobileNumber)) {
            binding.mobileNumberError.setVisibility(View.VISIBLE);
            binding.mobileNumberError.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_mobile"));

        } else if (String.valueOf(mobileNumber.charAt(0)).equalsIgnoreCase("5")
                ? !TextUtils.isEmpty(mobileNumber) && mobileNumber.length() == 8
                : !TextUtils.isEmpty(mobileNumber) && mobileNumber.length() == 12) {
            check = true;
            binding.mobileNumberError.setVisibility(View.INVISIBLE);
        } else {
            binding.mobileNumberError.setVisibility(View.VISIBLE);
            binding.mobileNumberError.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_mobile_no"));
        }
        return check;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // On empty text the scanner is not restarted here; the error dialog is shown instead.
        if (!TextUtils.isEmpty(result.getResult().getText())) {
            scannedText = result.getResult().getText();
            // Clearing the field keeps onFilterApplied from attaching a typed number to a scanned
            // payee.
            binding.mobileNumberInput.setText("");
            processScannedText(scannedText);
        } else {
            showErrorDialog(FirebaseRemoteConfig.getInstance().getString("err_invalid_qr"));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDetailLoaded(@Nullable TransactionList list) {
        // The list is shown only when it has entries; the adapter's items are replaced wholesale
        // and the whole list is redrawn.
        if (list != null && list.getTransactionLists() != null && !list.getTransactionLists().isEmpty()) {
            binding.bottomSheetLayout.setVisibility(View.VISIBLE);
            recentTransactionsAdapter.items = list.getTransactionLists();
            recentTransactionsAdapter.notifyDataSetChanged();
        } else {
            binding.bottomSheetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on each call; touching outside does not close it, and the OK button goes
     * to MultiActionClickListener with selector 5.
     */
    public final void showErrorDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(message);
        dialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new MultiActionClickListener(this, 5));
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick with data is handled. A read failure is printed, and
        // the invalid-QR dialog is shown.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            // Only IOException is caught; whatever decodeQrCode returns is stored in scannedText
            // and sent straight to the merchant lookup.
            final Uri uri = data.getData();
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                scannedText = AppUtils.getInstance().decodeQrCode(bitmap);
                binding.mobileNumberInput.setText("");
                processScannedText(scannedText);
            } catch (IOException e) {
                e.printStackTrace();
                showErrorDialog(FirebaseRemoteConfig.getInstance().getString("err_invalid_qr"));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100 is the camera request from onResume; 101 is the storage request from the gallery
        // button.
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner();
                } else {
                    cameraPermissionDenied = true;
                    UiHelper.getInstance().showSnackbar(context, getView(), FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
                }
                break;
            }
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker();
                } else {
                    UiHelper.getInstance().showSnackbar(context, getView(), FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.galleryButton) {
            // When the helper returns true the picker opens at once; otherwise a later grant under
            // code 101 opens it from onRequestPermissionsResult.
            if (PermissionHelper.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 101, this)) {
                openGalleryPicker();
            }
        } else if (v == binding.flashToggle) {
            if (flashOn) {
                binding.barcodeScanner.setTorchOff();
                flashOn = false;
            } else {
                binding.barcodeScanner.setTorchOn();
                flashOn = true;
            }
        } else if (v == binding.proceedButton && validateMobileNumber()) {
            // The local copy shadows the field with the same value.
            String mobileNumber = this.mobileNumber;

            MobileNumberRequest model = new MobileNumberRequest();
            model.setMobileNumber(mobileNumber);
            // The number lookup goes through paymentPresenter rather than scanPresenter.
            paymentPresenter.fetchMerchantDetails(model);
        }
    }

    @Override
    public void onDetailClosed() {

    }

    @Override
    public void onItemClick(Bundle bundle) {
        // Marks the origin in the bundle before opening the previous-transaction details screen.
        bundle.putString("cameFrom", "ScanFragment");
        UiHelper.getInstance().addFragment(context, PreviousTransactionalDetailsFragment.newInstance(),
                "PreviousTransactionalDetailsFragment", bundle, R.id.fragment_container, true);
    }

    /**
     * Created and attached in onCreateView; onDetailLoaded replaces its items.
     */
    public RecentTransactionsAdapter recentTransactionsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
