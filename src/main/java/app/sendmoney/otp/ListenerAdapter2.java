/*
 * Routes three unrelated callback interfaces to one held object, and each callback casts that
 * object to the type it expects: SendMoneySuccessFragment for the permission result,
 * SplashActivity for the dynamic-link lookup and AddUserDetailsFragment for paste events. Which
 * callback may be used depends on what was passed to the constructor, because a callback whose
 * cast does not match the target throws ClassCastException. The permission callback either asks
 * again or saves or shares the receipt layout. The link listener stores an invite code in the
 * session, and the paste listener copies pasted text into the number field.
 */
package app.sendmoney.otp;

import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.lorsano.payment.SplashActivity;
import com.lorsano.utils.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.logging.CrashReporter;
import app.main.PermissionHelper;
import app.main.UiHelper;
import app.session.SessionManager;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;

import java.util.Map;

public final class ListenerAdapter2 implements ActivityResultCallback, OnSuccessListener,
        CutCopyPasteEditText.OnCutCopyPasteListener {

    /**
     * Every callback below reads and casts this object, so one instance can serve only the role
     * that matches what it was built with.
     */
    public final Object target;

    public ListenerAdapter2(Object obj) {
       this.target = obj;
    }

    @Override
    public void onActivityResult(Object result) {
        SendMoneySuccessFragment fragment = (SendMoneySuccessFragment) this.target;
        // The result is read as a map from each requested permission to whether it was granted,
        // and a single FALSE value is enough to take the retry branch.
        Map<?, ?> grantResults = (Map<?, ?>) result;
        // A denied permission relaunches the same request while the system still allows asking.
        // Otherwise saveImage chooses between saving and sharing the receipt.
        if (grantResults.containsValue(Boolean.FALSE)) {
            // A permission was denied, ask again unless it can no longer be requested
            if (PermissionHelper.getInstance().canAskAgain(fragment, grantResults)) {
                fragment.permissionLauncher.launch(fragment.permissions);
            }
        } else if (fragment.saveImage) {
            // Nothing is saved or shown when hasStoragePermissions() is false.
            if (fragment.hasStoragePermissions()) {
                UiHelper.getInstance().saveImage(fragment.binding.mainLayout, fragment.context);
                fragment.showDialog(fragment.context, FirebaseRemoteConfig.getInstance().getString("msg_image_saved"), false,
                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", fragment);
            }
        } else {
            UiHelper.getInstance().shareViewAsImage(fragment.binding.mainLayout, fragment.context,
                    FirebaseRemoteConfig.getInstance().getString("lbl_receipt"));
        }
    }

    @Override
    public void onSuccess(Object result) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        PendingDynamicLinkData linkData = (PendingDynamicLinkData) result;
        Uri link;
        // The listener can be handed null data when the app was not opened from a link, so the
        // link falls back to null instead of being read from a null object.
        if (linkData != null) {
            link = linkData.getLink();
        } else {
            link = null;
        }
        // Keep the invitee of the dynamic link, if present
        if (link != null && link.getBooleanQueryParameter("invitee", false)) {
            String invitee = link.getQueryParameter("invitee");
            SessionManager.getInstance().referralCode = invitee;
            CrashReporter.getInstance();
            splashActivity.getString(R.string.referrer_uid);
            String.format(" %s", invitee);
        } else {
            CrashReporter.getInstance();
            splashActivity.getString(R.string.msg_dynamic_link_not_found);
        }
    }

    @Override
    public void onCut() {
    }

    @Override
    public void onCopy() {
    }

    @Override
    public void onPaste(String newText) {
        AddUserDetailsFragment addUserDetailsFragment = (AddUserDetailsFragment) this.target;

        // Null or empty pasted text leaves the field unchanged. Otherwise the field is replaced
        // and the cursor is placed after the last character, so "12345" puts it at index 5.
        if(!TextUtils.isEmpty(newText)) {
            addUserDetailsFragment.binding.etNumber.setText(newText);
            addUserDetailsFragment.binding.etNumber.setSelection(newText.length());
        }
    }
}
