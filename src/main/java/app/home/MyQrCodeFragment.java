/*
 * Shows a QR code for the customer's default bank account and lets the user save or share it as an
 * image. onViewCreated finds the first default account in the session profile and encodes its QR
 * text with ZXing into a 500x500 matrix. It paints every module black or white into a bitmap,
 * fills in the bank name and logo, and then registers the permission launcher. The two icon clicks
 * set saveMode and call saveOrShareQr. That method requests storage permissions when any are
 * missing; otherwise it saves the containerLayout image and confirms with a dialog, or shares it.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.databinding2.BaseProfileBinding;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.model4.BankAccount;
import app.navigation.ProgressHandler;
import app.session.SessionManager;
import app.ui.listeners.CallbackAdapter;
import com.lorsano.utils.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Objects;

public class MyQrCodeFragment extends CoreFragment implements View.OnClickListener, ProgressHandler {
  public BaseProfileBinding binding;

  public Context context;

  /**
   * Requests storage permissions; the result goes to a CallbackAdapter wrapping this fragment.
   */
  public ActivityResultLauncher<String[]> permissionLauncher;

  public String[] storagePermissions;

  /**
   * Set by onClick before saveOrShareQr: true saves the QR card, false shares it.
   */
  public boolean saveMode;

  public static final int permissionRequestCode = 0;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = (BaseProfileBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.lorsano.payment.R.layout.fragment_my_qr_code, container, false);
    return this.binding.getRoot();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getArguments();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The third icon shares and the first icon saves; both go through onClick.
    this.binding.thirdIconView.setOnClickListener(this);
    this.binding.firstIconView.setOnClickListener(this);

    // Only the first default account is rendered because the loop breaks after it; with no default
    // account, the image, label and logo keep their layout values.
    for(int index = 0; index < SessionManager.getInstance().customerProfile.getCustomerAccounts().size(); ++index) {
      if (((BankAccount)SessionManager.getInstance().customerProfile.getCustomerAccounts().get(index)).isDefault()) {
        AppCompatImageView qrImageView = this.binding.secondIconView;
        AppUtils appUtils = AppUtils.getInstance();
        Context ctx = this.context;
        String qrText = ((BankAccount)SessionManager.getInstance().customerProfile.getCustomerAccounts().get(index)).getQrCode();
        Objects.requireNonNull(appUtils);
        Bitmap qrBitmap = null;
        BitMatrix matrix;

        try {
          MultiFormatWriter writer = new MultiFormatWriter();
          // A WriterException or IllegalArgumentException leaves matrix null, so the image view
          // receives a null bitmap.
          matrix = writer.encode(qrText, BarcodeFormat.QR_CODE, 500, 500, null);
        } catch (WriterException | IllegalArgumentException e) {
          matrix = null;
        }

        if (matrix != null) {
          int width = matrix.getWidth();
          int height = matrix.getHeight();
          int[] pixels = new int[width * height];

          for(int y = 0; y < height; ++y) {
            // Pixels are stored row by row, so module (x=3, y=2) lands at index 2*500+3 = 1003 in
            // a 500-wide matrix.
            int offset = y * width;

            for(int x = 0; x < width; ++x) {
              int pixelIndex = offset + x;
              int colorRes;
              Resources resources;
              // Set modules take the black colour resource and clear ones take white.
              if (matrix.get(x, y)) {
                resources = ctx.getResources();
                colorRes = R.color.black;
              }
              else {
                resources = ctx.getResources();
                colorRes = R.color.white;
              }

              pixels[pixelIndex] = resources.getColor(colorRes);
            }
          }

          // ARGB_4444 stores each pixel in 16 bits.
          qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
          // The stride of 500 matches the row length only because the matrix is requested 500
          // wide.
          qrBitmap.setPixels(pixels, 0, 500, 0, 0, width, height);
        }

        qrImageView.setImageBitmap(qrBitmap);
        this.binding.labelView.setText(((BankAccount)SessionManager.getInstance().customerProfile.getCustomerAccounts().get(index)).getBankName());
        String logoPath = ((BankAccount)SessionManager.getInstance().customerProfile.getCustomerAccounts().get(index)).getBankLogoPath();
        ImageUtils.getInstance().loadImageInto(this.binding.avatarView.getContext(), logoPath, this.binding.avatarView);
        break;
      }
    }

    this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CallbackAdapter(this));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // context is set only in onAttach, so this skips the toolbar and status-bar setup while the
    // fragment is detached.
    if (this.context != null) {
      Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_my_qr_code"), true, false, false, "", false);
      Analytics.instance.setNextVisible(false);
      UiHelper.getInstance().setStatusBarIconsLight(this.requireActivity(), this.getView());
    }

  }

  public final void saveOrShareQr() {
    // A null list counts as not granted; an empty list, as on Android 11 and later, counts as
    // granted without asking.
    String[] permissions = this.storagePermissions;
    boolean allGranted = false;
    if (permissions != null) {
      allGranted = true;
      int count = permissions.length;

      for(int i = 0; i < count; ++i) {
        String permission = permissions[i];
        // 0 is PackageManager.PERMISSION_GRANTED, and the first missing permission stops the scan.
        if (ContextCompat.checkSelfPermission(this.context, permission) != 0) {
          allGranted = false;
          break;
        }
      }
    }

    if (!allGranted) {
      // Asks for the whole list; nothing is saved or shared in this call, and the outcome goes to
      // the launcher's callback.
      this.permissionLauncher.launch(this.storagePermissions);
    }
    else if (this.saveMode) {
      // hasStoragePermissions checks again, and it also returns false when the fragment has no
      // activity.
      if (this.hasStoragePermissions()) {
        UiHelper.getInstance().saveImage(this.binding.containerLayout, this.context);
        // Confirms the save with a dialog whose single button reads btn_ok, with this fragment
        // passed as its listener.
        this.showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("msg_qr_saved"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", this);
      }
    }
    else {
      // Sharing skips hasStoragePermissions and hands the same containerLayout view to the share
      // helper.
      UiHelper.getInstance().shareViewAsImage(this.binding.containerLayout, this.context, "Share QR Code");
    }

  }

  @Override
  public final void onAttach(Context context) {
    this.context = context;
    super.onAttach(context);
  }

  @Override
  public final void onClick(View view) {
    // Clicks on any other view do nothing.
    if (view == this.binding.firstIconView) {
      this.saveMode = true;
      this.saveOrShareQr();
    } else {
      if (view == this.binding.thirdIconView) {
        this.saveMode = false;
        this.saveOrShareQr();
      }

    }
  }

  /**
   * Returns false when detached, and true only if both read and write are granted or the version
   * has scoped storage.
   */
  public final boolean hasStoragePermissions() {
    FragmentActivity activity = this.getActivity();
    boolean granted = false;
    if (activity != null) {
      int readPermission = ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.READ_EXTERNAL_STORAGE");
      int writePermission = ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
      // R is API level 30; below it, both permissions must be PERMISSION_GRANTED.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || readPermission == 0 && writePermission == 0) {
        granted = true;
      }
    }

    return granted;
  }

  /**
   * Empty, so progress callbacks have no visible effect on this screen.
   */
  @Override
  public final void showProgress() {
  }

  @Override
  public final void hideProgress() {
  }


  /**
   * Checked together in saveOrShareQr and requested together through the launcher. Versions with
   * scoped storage need none.
   */
  public MyQrCodeFragment() {
    // On API 30 and later the list is empty, so saveOrShareQr's loop finds nothing missing and
    // never launches the request.
    this.storagePermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[0] : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
  }

}
