/*
 * Launches the app under conditions set through SessionManager, the package manager and
 * backend.bank's seed or customer records, and checks where the splash routes. dialogOn reads the
 * dialog the splash raised and asserts that the splash is still the last activity. Clearing
 * encryptionKeys before a launch makes the device new, and whether the keys are set afterwards
 * shows whether launch details were taken.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import app.home.ChangeMpinFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.lorsano.onboarding.LoginFragment;
import intro.IntroPagerFragment;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's launch: the splash takes the launch details and routes a new device, a registered one and its checks. */
public class LaunchTest extends BackendCase {

    @Test
    public void aNewDeviceGoesOnToTheIntro() {
        // Null keys make this a new device; the launch fills them, so a triple DES key is present
        // afterwards.
        SessionManager.getInstance().encryptionKeys = null;
        Activity last = launchApp();
        assertNotNull(SessionManager.getInstance().encryptionKeys.getTripleDESKey());
        assertTrue(shown(last) instanceof IntroPagerFragment);
        // the bottom navigation waits for Home
        assertEquals(View.GONE, ((MainActivity) last).binding.bottomNav.getVisibility());
    }

    @Test
    public void aRegisteredDeviceGoesOnToTheLogin() {
        // registeredHere records the customer as registered on this device, which routes the
        // launch to the login.
        registeredHere("57100100");
        assertTrue(shown(launchApp()) instanceof LoginFragment);
    }

    @Test
    public void aRootedDeviceIsToldSoAndTheAppCloses() {
        // a root manager app installed on the device
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        // Installing the package on Robolectric's package manager shadow makes the app appear
        // installed on the device.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(magisk);
        // The keys are cleared so the final assert shows the rooted check ended the launch before
        // any launch details were taken.
        SessionManager.getInstance().encryptionKeys = null;
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        // OnBoardingActivity.showDialog's AppCompat dialog
        androidx.appcompat.app.AlertDialog rooted = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(rc("msg_rooted_device"), ((TextView) rooted.findViewById(android.R.id.message)).getText().toString());
        rooted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // no launch details were taken
        assertNull(SessionManager.getInstance().encryptionKeys);
    }

    @Test
    public void aNewerStoreVersionOffersTheUpdateWhichMayBeSkippedUnlessForced() {
        // A store version of 1.1 in the seed's appStart object is what the launch reads as a newer
        // version.
        backend.bank.seed.getAsJsonObject("appStart").addProperty("storeVersion", "1.1");
        AlertDialog update = dialogOn(launchApp());
        assertEquals("A new version is available.", Shadows.shadowOf(update).getMessage().toString());
        assertEquals(rc("lbl_update"), update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // When the update is not forced, the negative button skips it and the launch goes on to
        // the intro.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(shown(follow(null, null)) instanceof IntroPagerFragment);

        // With isForceUpdate also true, the negative button becomes Exit and closes the splash.
        backend.bank.seed.getAsJsonObject("appStart").addProperty("isForceUpdate", true);
        Activity splash = launchApp();
        Button exit = dialogOn(splash).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(rc("lbl_exit"), exit.getText().toString());
        exit.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aBlockedCustomerIsToldTillWhenAndTheAppClosesAndAnExpiredMpinIsChanged() {
        Bank.Customer customer = registeredHere("57100101");
        // 1800_000 ms puts the end of the block 30 minutes ahead.
        customer.blockedUntil = System.currentTimeMillis() + 1800_000L;
        Activity splash = launchApp();
        AlertDialog blocked = dialogOn(splash);
        assertTrue(Shadows.shadowOf(blocked).getMessage().toString()
                .matches(Pattern.quote(rc("msg_you_are_blocked_till")) + " \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        blocked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());

        customer.blockedUntil = 0;
        // The block is lifted and the MPIN's set time moved back 91 days (91 × 86,400,000 ms), so
        // the next launch shows the expiry message.
        customer.mpinSetAt -= 91 * 86400_000L;
        AlertDialog expired = dialogOn(launchApp());
        assertEquals(rc("msg_mpin_expire"), Shadows.shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the expiry message leads to the MPIN change screen.
        assertTrue(shown(follow(null, null)) instanceof ChangeMpinFragment);
    }

    private static AlertDialog dialogOn(Activity last) {
        // Asserting the splash first ensures the dialog read is one the splash raised before the
        // app moved on.
        assertTrue(last instanceof SplashActivity);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
