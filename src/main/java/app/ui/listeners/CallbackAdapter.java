/*
 * Adapts one target object to several callbacks: a permission-result callback, an edit-text paste
 * listener, a task completion listener and a task failure listener. Each method casts the shared
 * target to the type it needs, so an instance only works for the callbacks whose target type it
 * was built with. Registering it for another callback throws ClassCastException when that callback
 * fires.
 */
package app.ui.listeners;

import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.lorsano.onboarding.OtpFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.TaskCallback;
import app.home.MyQrCodeFragment;
import app.main.PermissionHelper;
import app.main.UiHelper;

import java.util.Map;

public final class CallbackAdapter implements OnFailureListener, ActivityResultCallback, CutCopyPasteEditText.OnCutCopyPasteListener, OnCompleteListener {
    /**
     * Typed as Object because each callback casts it to a different type.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        MyQrCodeFragment fragment = (MyQrCodeFragment) this.target;
        Map map = (Map) result;
        // Ask again while any permission is denied and the system will still show the prompt
        if (map.containsValue(Boolean.FALSE)) {
            if (PermissionHelper.getInstance().canAskAgain(fragment, map)) {
                fragment.permissionLauncher.launch(fragment.storagePermissions);
            }
        } else if (fragment.saveMode) {
            // Reached in save mode when no permission was denied; storage access is checked again
            // before writing, and if that check fails nothing is saved and no dialog appears.
            if (fragment.hasStoragePermissions()) {
                UiHelper.getInstance().saveImage(fragment.binding.containerLayout, fragment.context);
                fragment.showDialog(fragment.context, FirebaseRemoteConfig.getInstance().getString("msg_qr_saved"), false,
                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", fragment);
            }
        } else {
            // No denial and not in save mode, so the QR container is shared as an image instead of
            // saved.
            UiHelper.getInstance().shareViewAsImage(fragment.binding.containerLayout, fragment.context, "Share QR Code");
        }
    }

    @Override
    public void onCut() {
    }

    @Override
    public final void onCopy() {
    }

    @Override
    public final void onPaste(String str) {
        SendMoneyFragment fragment = (SendMoneyFragment) this.target;
        // TextUtils.isEmpty is also true for null, so an empty or null paste leaves the field
        // unchanged.
        if (!TextUtils.isEmpty(str)) {
            fragment.binding.mobileInput.setText(str);
            // Places the cursor after the pasted text.
            fragment.binding.mobileInput.setSelection(str.length());
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TaskCallback taskCallback = (TaskCallback) this.target;
        if (task.isSuccessful()) {
            // A null target is tolerated here, and the task outcome is simply dropped.
            if (taskCallback != null) {
                taskCallback.onSuccess();
                return;
            }
            return;
        }
        if (taskCallback != null) {
            taskCallback.onFailure();
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ((OtpFragment) this.target).onOtpRequestFailed();
    }
}
