/*
 * One object serves as several listener kinds, and each callback casts the single target to the
 * type it needs. A task failure calls startSmsRetrieval on a SendMoneyOtpFragment. Bottom
 * navigation adds a fragment to MainActivity or shows its recent transactions. A permission result
 * saves or shares a BillPaymentSuccessFragment receipt. A paste fills a LinkBankAccountFragment's
 * mobile number field. Only the callback that matches target's type can be used; any other throws
 * ClassCastException.
 */
package app.sendmoney.otp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import app.billdetails.BillPaymentSuccessFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.RewardsFragment;
import app.main.PermissionHelper;
import app.main.UiHelper;
import app.transaction.TransactionPagerFragment;

import com.lorsano.onboarding.LinkBankAccountFragment;
import com.lorsano.payment.MainActivity;
import com.lorsano.utils.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import java.util.Objects;

// Shared adapter; which callback applies depends on the type of target.
public final class ListenerAdapter implements OnFailureListener, CutCopyPasteEditText.OnCutCopyPasteListener,
        BottomNavigationView.OnNavigationItemSelectedListener, ActivityResultCallback {
    public final Object target;

    /**
     * onCut and onCopy are no-ops, so the adapter keeps no state.
     */
    @Override
    public final void onCut() {
    }

    @Override
    public final void onCopy() {
    }

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        SendMoneyOtpFragment sendMoneyOtpFragment = (SendMoneyOtpFragment) this.target;
        // The exception is not inspected; every failure simply starts retrieval again.
        sendMoneyOtpFragment.startSmsRetrieval();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = (MainActivity) this.target;
        Objects.requireNonNull(mainActivity);
        // Each tab item hides recent transactions and adds a new fragment under its own tag to the
        // payment module's container. The recent-transactions item only shows them and adds no
        // fragment. Item ids come from the utils R, while the container id comes from the payment
        // R.
        if (menuItem.getItemId() == R.id.menu_home) {
            mainActivity.toggleRecentTransactions(false);
            UiHelper.getInstance().addFragment(mainActivity, HomeFragment.newInstance(), "HomeFragment", new Bundle(), com.lorsano.payment.R.id.fragment_container, false);
        } else if (menuItem.getItemId() == R.id.menu_my_money) {
            mainActivity.toggleRecentTransactions(false);
            UiHelper.getInstance().addFragment(mainActivity, TransactionPagerFragment.newInstance(), "TransactionPagerFragment", new Bundle(), com.lorsano.payment.R.id.fragment_container, false);
        } else if (menuItem.getItemId() == R.id.menu_offers) {
            mainActivity.toggleRecentTransactions(false);
            UiHelper.getInstance().addFragment(mainActivity, RewardsFragment.newInstance(), "MyRewardsFragment", new Bundle(), com.lorsano.payment.R.id.fragment_container, false);
        } else if (menuItem.getItemId() == R.id.menu_profile) {
            mainActivity.toggleRecentTransactions(false);
            UiHelper.getInstance().addFragment(mainActivity, ProfileFragment.newInstance(), "ProfileFragment", new Bundle(), com.lorsano.payment.R.id.fragment_container, false);
        } else if (menuItem.getItemId() == R.id.menu_recent_transactions) {
            mainActivity.toggleRecentTransactions(true);
        }
        // Returns true for every item, unknown ids included, so the navigation view marks the
        // tapped item as selected.
        return true;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BillPaymentSuccessFragment billPaymentSuccessFragment = (BillPaymentSuccessFragment) this.target;
        Map map = (Map) obj;
        Objects.requireNonNull(billPaymentSuccessFragment);
        // The map holds one grant flag per permission; if any is false, the fragment's permissions
        // go back to permissionLauncher while the system still allows asking, and nothing is saved
        // or shared.
        if (map.containsValue(Boolean.FALSE)) {
            if (PermissionHelper.getInstance().canAskAgain(billPaymentSuccessFragment, map)) {
                billPaymentSuccessFragment.permissionLauncher.launch(billPaymentSuccessFragment.permissions);
            }
        } else if (billPaymentSuccessFragment.pendingSave) {
            if (billPaymentSuccessFragment.hasStoragePermissions()) {
                UiHelper.getInstance().saveImage(billPaymentSuccessFragment.binding.mainLayout, billPaymentSuccessFragment.context);
                // The message and button texts come from Remote Config keys, and the fragment
                // itself is passed as the last argument.
                billPaymentSuccessFragment.showDialog(billPaymentSuccessFragment.context, FirebaseRemoteConfig.getInstance().getString("msg_image_saved"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", billPaymentSuccessFragment);
            }
        } else {
            // Shares the receipt's main layout as an image, passing along the lbl_receipt text
            // from Remote Config.
            UiHelper.getInstance().shareViewAsImage(billPaymentSuccessFragment.binding.mainLayout, billPaymentSuccessFragment.context, FirebaseRemoteConfig.getInstance().getString("lbl_receipt"));
        }
    }

    @Override
    public final void onPaste(String str) {
        LinkBankAccountFragment linkBankAccountFragment = (LinkBankAccountFragment) this.target;
        int i = LinkBankAccountFragment.defaultMode;
        Objects.requireNonNull(linkBankAccountFragment);
        // A null or empty paste leaves the field unchanged. Otherwise the pasted text replaces the
        // field and the cursor moves to its end; for example, pasting a 10-character number puts
        // the cursor at 10.
        if (!TextUtils.isEmpty(str)) {
            linkBankAccountFragment.binding.mobileNumberEditText.setText(str);
            linkBankAccountFragment.binding.mobileNumberEditText.setSelection(str.length());
        }
    }
}
