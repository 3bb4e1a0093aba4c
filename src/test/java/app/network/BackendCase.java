package app.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiCallbacks;
import app.base2.OnBoardingActivity;
import app.home.HomeFragment;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.model2.CustomerDetailsModel;
import app.model2.DeviceInfo;
import app.model2.EmptyParcelModel;
import app.model2.LoginRequest;
import app.model2.MoneyRequest;
import app.model2.MpinLoginModel;
import app.model2.OtpModel;
import app.model2.RequestMoneyModel;
import app.model2.TransferRequestModel;
import app.model2.ValidationRequest;
import app.model4.AuthToken;
import app.model4.CryptoKeys;
import app.model4.CustomerProfile;
import app.model4.KycStatus;
import app.model4.RefCodeTokenResponse;
import app.model4.StartupData;
import app.session.SessionManager;
import backend.BackendServer;
import backend.Bank;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.VolleyError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lorsano.networklayer.ApiApplication;
import com.lorsano.networklayer.AppLifecycleResponsePayloadObserver;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.OtpSuccessFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.payment.MainActivity;
import com.lorsano.payment.R;
import com.skydoves.powermenu.PowerMenuItem;
import com.yalantis.ucrop.UCropActivity;
import e4.DeviceUtils;
import host.DeviceKeyStore;
import host.Start;
import intro.IntroPagerFragment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app's network stack (RequestBuilder, JsonRequest, the Volley queue of ApiApplication) against the
 * backend stand-in, started for each test on the base URL's port, over HTTPS on this machine; the OTPs come from
 * the stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {


    protected BackendServer backend;
    private final List<String> log = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(URI.create(ApiCallbacks.baseUrl).getPort(), Paths.get("stubs/backend"));
        Logger.getLogger("backend").addHandler(logHandler);
        onDevice("5f0c2a9e71d3b846");
        // each test is a new device, whose preferences the app reads from that device's own files, and whose folders
        // FileProvider shares (it keeps the folders of the first test that used it)
        PrefsHelper.instance = null;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppLifecycleResponsePayloadObserver.getInstance().onResume();
    }

    @After
    public void stopBackend() {
        // the threads that the app's loaders leave end with the test, as the device ends them with the app's process:
        // the threads of ApiApplication's request queues wait for more (the next test's app builds its own), and the
        // replies and image loads still under way are delivered in this test, not in the next one's (an image load's
        // callback ends its loader, whose receiver the next test's device doesn't know); the frame that the last
        // screen asked for is drawn while its app stands, not in the next test's setup
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                ((NetworkDispatcher) thread).quit();
                join(thread);
            } else if (thread instanceof CacheDispatcher) {
                ((CacheDispatcher) thread).quit();
            }
        }
        ShadowLooper.idleMainLooper();
        ApiApplication.httpClient = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.getName().startsWith("Picasso-")) {
                ((HandlerThread) thread).quit();
                join(thread);
            }
        }
        ShadowLooper.idleMainLooper();
        Logger.getLogger("backend").removeHandler(logHandler);
        backend.stop();
    }

    // A thread that ends, once what it hands the main looper is posted
    private static void join(Thread thread) {
        try { thread.join(1000); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    // Runs the main looper, in real time too, for up to ten seconds until done
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    // The app as Android starts it: the manifest's launcher intent, then each activity of the app that the one
    // before starts, until none has started for three seconds of the main looper; returns the last one
    protected static Activity launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    protected static Activity follow(Intent intent, Activity current) {
        try {
            return Start.follow(intent, current, 3000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // A customer registered on this device by the network (RegistrationTest, KycTest and MpinSetupTest go through
    // registration's screens), whose tokens the app keeps as it does after Step4; the next start is a new process
    // with no profile in memory
    protected Bank.Customer registeredHere(String mobileNo) {
        Robolectric.buildActivity(OnBoardingActivity.class).get().handleUser(register(mobileNo, "2580"));
        SessionManager.getInstance().customerProfile = null;
        SessionManager.getInstance().loggedIn = false;
        return backend.bank.customerByMobile(mobileNo);
    }

    // The fragment that MainActivity shows
    protected static Fragment shown(Activity main) {
        assertTrue(main instanceof MainActivity);
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // A text of the app's remote configuration
    protected static String rc(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    protected static void onDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    // RequestMoneyStep1, then Step2 with the requester's MPIN
    protected app.model4.MoneyRequest ask(String mobileNo, String amount, String mpin) {
        TransferRequestModel ask = new TransferRequestModel();
        ask.setToMobileNo(mobileNo);
        ask.setAmount(new BigDecimal(amount));
        ask.setCurrencyMur();
        app.model4.MoneyRequest asked = ok(ask, "CustomerAPI/RequestMoney/RequestMoneyStep1", app.model4.MoneyRequest.class, ApiCallbacks.authToken);
        RequestMoneyModel send = new RequestMoneyModel();
        send.setRequestMoneyCustomerId(asked.getRequestMoneyCustomerId());
        send.setPreValidationModel(mpinCheck(mpin));
        ok(send, "CustomerAPI/RequestMoney/RequestMoneyStep2", app.model4.MoneyRequest.class, ApiCallbacks.authToken);
        return asked;
    }

    // Sends one request as the presenters do and waits for what its listener receives: the model, or the ResponseStatus
    @SuppressWarnings("unchecked")
    protected Object send(Object model, String endpoint, Class<?> cls, String authorization) {
        Object[] result = new Object[1];
        JsonRequest.Listener<Object> listener = new JsonRequest.Listener<Object>() {
            @Override public void onSuccess(Object response, int resultCode) { result[0] = response; }
            @Override public void onFailure(String message, int resultCode) { result[0] = new AssertionError(message); }
            @Override public void onStatusError(Object response, int resultCode) { result[0] = response; }
            @Override public void onSecurityError(String message, int resultCode) { result[0] = new AssertionError(message); }
            @Override public void onErrorResponse(VolleyError error) { result[0] = new AssertionError(error); }
        };
        String envelope = RequestBuilder.getInstance().buildRequest(new Gson().toJson(model), endpoint);
        ApiApplication.getHttpClient().add(new JsonRequest<>(envelope, listener, (Class<Object>) cls, 1, endpoint, authorization));
        await(() -> result[0] != null);
        if (result[0] instanceof AssertionError) {
            throw (AssertionError) result[0];
        }
        assertNotNull("no reply to " + endpoint, result[0]);
        return result[0];
    }

    protected <T> T ok(Object model, String endpoint, Class<T> cls, String authorization) {
        Object reply = send(model, endpoint, cls, authorization);
        if (reply instanceof ResponseStatus) {
            fail(endpoint + ": " + ((ResponseStatus) reply).status + " " + ((ResponseStatus) reply).message);
        }
        return cls.cast(reply);
    }

    protected String status(Object model, String endpoint, Class<?> cls, String authorization) {
        return status(send(model, endpoint, cls, authorization), endpoint);
    }

    protected static String status(Object reply, String endpoint) {
        assertTrue(endpoint + " succeeded", reply instanceof ResponseStatus);
        return ((ResponseStatus) reply).status;
    }

    protected String otpFor(String refCode) {
        for (String line : log) {
            Matcher m = Pattern.compile("OTP (\\d{6}) .*ref " + refCode).matcher(line);
            if (m.find()) {
                return m.group(1);
            }
        }
        throw new AssertionError("no SMS for " + refCode + " in " + log);
    }

    protected String pin(String digits) {
        CryptoKeys keys = SessionManager.getInstance().encryptionKeys;
        return AppUtils.getInstance().encrypt(digits, keys.getTripleDESKey(), keys.getTripleDESIV());
    }

    // LaunchDetails, then its keys opened as OnBoardingActivity.handleConfig opens them
    protected StartupData launch(String deviceToken) {
        DeviceInfo info = new DeviceInfo();
        info.setRootedDevice(false);
        info.setDeviceToken(deviceToken);
        StartupData data = ok(info, "CustomerAPI/AppStarts/LaunchDetails", StartupData.class, null);
        String keys = AppUtils.getInstance().decrypt(data.getAppSettingsData().getEncryptedGatewayKeys(),
                DeviceUtils.getInstance().getDecryptionKey(), RuntimeEnvironment.getApplication().getString(R.string.package_value));
        SessionManager.getInstance().encryptionKeys = new Gson().fromJson(keys, CryptoKeys.class);
        return data;
    }

    // Step1 to Step3: the customer's details, then the OTP from the stand-in's log; returns the OTP's reference
    protected String verifyMobile(String mobileNo) {
        CustomerDetailsModel details = new CustomerDetailsModel();
        details.setCountryCode("+230");
        details.setMobileNo(mobileNo);
        details.setName("Test Customer");
        details.setEmailId("test@mail.example");
        details.setIdType("NIC");
        details.setIdNumber("T" + mobileNo);
        KycStatus kyc = ok(details, "CustomerAPI/Registrations/Step1", KycStatus.class, null);
        SessionManager.getInstance().setTokenData(kyc.getTokenData());
        RefCodeTokenResponse sent = ok(new EmptyParcelModel(), "CustomerAPI/Registrations/Step2", RefCodeTokenResponse.class, ApiCallbacks.authToken);
        OtpModel otp = new OtpModel();
        otp.setRefCode(sent.getRefCode());
        otp.setOtpNumber(otpFor(sent.getRefCode()));
        SessionManager.getInstance().setTokenData(ok(otp, "CustomerAPI/Registrations/Step3", AuthToken.class, ApiCallbacks.authToken));
        return sent.getRefCode();
    }

    protected CustomerProfile register(String mobileNo, String mpin) {
        launch(null);
        verifyMobile(mobileNo);
        MpinLoginModel set = new MpinLoginModel();
        set.setMPIN(pin(mpin));
        set.setConfirmMPIN(pin(mpin));
        return ok(set, "CustomerAPI/Registrations/Step4", CustomerProfile.class, ApiCallbacks.authToken);
    }

    protected Object login(CustomerProfile profile, String mpin) {
        LoginRequest login = new LoginRequest();
        login.setMobileNo(profile.getMobileNo());
        login.setDeviceId(DeviceUtils.getInstance().getDeviceId());
        login.setDeviceToken(profile.getDeviceToken());
        login.setMPIN(pin(mpin));
        return send(login, "CustomerAPI/Login/LoginByMPIN", CustomerProfile.class, null);
    }

    // A new customer registered on this device and logged in, its session token in ApiCallbacks
    protected CustomerProfile loggedIn(String mobileNo, String mpin) {
        CustomerProfile profile = (CustomerProfile) login(register(mobileNo, mpin), mpin);
        SessionManager.getInstance().setTokenData(profile.getTokenDataModel());
        return profile;
    }

    protected ValidationRequest mpinCheck(String mpin) {
        ValidationRequest check = new ValidationRequest();
        check.setValidationType("MPIN");
        check.setKey(pin(mpin));
        return check;
    }

    // The registration form that the intro's skip opens on a new device's first screen
    protected static RegistrationFragment form(Activity main) {
        ((IntroPagerFragment) shown(main)).binding.skipText.performClick();
        ShadowLooper.idleMainLooper();
        return (RegistrationFragment) shown(main);
    }

    // The registration form filled in as a citizen and sent; returns the OTP screen
    protected static OtpFragment toOtp(Activity main, String mobileNo) {
        RegistrationFragment form = form(main);
        form.binding.addressEditText.setText("Ana Test");
        form.binding.nameEditText.setText("ana@mail.example");
        form.binding.pasteEditText.setText(mobileNo);
        form.binding.idEditText.setText("A0101900123456");
        form.binding.agreeCheckBox.setChecked(true);
        form.binding.submitButton.performClick();
        await(() -> shown(main) instanceof OtpFragment);
        return (OtpFragment) shown(main);
    }

    // Then the OTP from the SMS typed and sent: the OTP success screen is shown
    protected void verifiedMobile(Activity main, String mobileNo) {
        verify(main, toOtp(main, mobileNo));
    }

    protected void verify(Activity main, OtpFragment otp) {
        otp.binding.otpView.setText(otpFor(SessionManager.getInstance().refCode));
        otp.binding.primaryButton.performClick();
        await(() -> shown(main) instanceof OtpSuccessFragment);
    }

    // A customer registered on this device, who has logged in before (a first login opens the registration success
    // screen) and types the MPIN on the login screen that the app opens at its start: the home screen
    protected MainActivity loggedInHome(String mobileNo) {
        return loggedInHome(registeredHere(mobileNo));
    }

    protected static MainActivity loggedInHome(Bank.Customer customer) {
        customer.firstLogin = false;
        MainActivity main = (MainActivity) launchApp();
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        await(() -> shown(main) instanceof HomeFragment);
        assertTrue(shown(main) instanceof HomeFragment);
        return main;
    }

    // A customer registered on this device who passes the transaction gate: documents verified and the stand-in's
    // account 1000000004 linked as the default (their screens are KycTest's and BankLinkTest's)
    protected Bank.Customer gatePassed(String mobileNo) {
        Bank.Customer customer = registeredHere(mobileNo);
        customer.documentVerified = true;
        link(customer, "1000000004");
        return customer;
    }

    // Logged in, at home
    protected MainActivity allSet(String mobileNo) {
        return loggedInHome(gatePassed(mobileNo));
    }

    // An account that the bank holds, linked to the customer as the default
    protected void link(Bank.Customer customer, String accountNumber) {
        Bank.Account account = backend.bank.accountByNumber(accountNumber);
        account.customerAccountId = backend.bank.nextId();
        account.isDefault = true;
        customer.accounts.add(account);
    }

    // The device's fingerprint sensor, with this many fingerprints enrolled; the permission is granted at install
    protected static ShadowFingerprintManager sensor(int fingerprints) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        DeviceKeyStore.install();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(fingerprints);
        return sensor;
    }

    // A contact with a phone number in the device's contacts, which the app may read
    protected static void contact(String name, String number) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(projection);
                rows.addRow(new Object[]{1L, name, number});
                return rows;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    // The message of the dialog on screen
    protected static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    // The row with this label tapped in the menu that this view of Home opens (the payee and recharge menus)
    protected static void homeMenu(MainActivity main, View opener, String label) {
        opener.performClick();
        ShadowLooper.idleMainLooper();
        ListView rows = ((HomeFragment) shown(main)).powerMenu.getMenuListView();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            if (row instanceof PowerMenuItem && rc(label).contentEquals(((PowerMenuItem) row).getTitle())) {
                rows.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    // The popup menu that this button opens, and its item with this id picked
    protected static void menuItem(View button, int id) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView rows = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < rows.getCount(); i++) {
            if (((MenuItem) rows.getItemAtPosition(i)).getItemId() == id) {
                rows.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    // The positive button of the dialog on screen, tapped
    protected static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    // A list's row tapped, scrolled to until the list has laid it out (a list filled again lays its rows out on the
    // next frame, and may scroll back)
    protected static void tap(RecyclerView list, int position) {
        await(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    // A small photo on the device, a camera app, and the permissions that the photo pickers ask for; returns the photo
    protected static Uri photoOnDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File png = new File(app.getExternalFilesDir(null), "photo.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Shadows.shadowOf(app).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        return Uri.fromFile(png);
    }

    // Picks the option of the photo or upload dialog, then answers the picker with the file, or the camera (which
    // writes where the app asks) with it
    protected static void choose(Activity main, String option, Uri file) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (option.equals(dialog.getListView().getItemAtPosition(i).toString())) {
                dialog.getListView().performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = Shadows.shadowOf(main);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            try (OutputStream out = main.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(new File(file.getPath()).toPath(), out);
            }
        }
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
    }

    // The crop that the app starts runs, and its result comes back
    protected static void crop(Activity main) {
        ShadowActivity shadow = Shadows.shadowOf(main);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        ShadowActivity cropped = Shadows.shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
    }
}
