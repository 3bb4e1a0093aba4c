package app.ui.listeners;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;

import com.lorsano.onboarding.OtpFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import app.callbacks.TaskCallback;
import app.home.MyQrCodeFragment;
import app.inputmethod.CommitContentListener;
import app.inputmethod.ContentInfoWrapper;
import app.main.UiHelper;
import app.view.ContentPayload;
import app.view.ViewHelper;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Bridges many callback interfaces through one target. Each method casts target to its own type,
 * so an instance only works for the interface matching the object it was built with.
 */
public final class CallbackAdapter implements OnFailureListener, ActivityResultCallback, CutCopyPasteEditText.OnCutCopyPasteListener, MaybeOnSubscribe, CommitContentListener, OnCompleteListener, SynchronizationGuard.CriticalSection, Predicate, FlowableOnSubscribe, OnSuccessListener, Continuation, SuccessContinuation {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        MyQrCodeFragment fragment = (MyQrCodeFragment) this.target;
        // The result maps each requested permission to whether it was granted.
        Map map = (Map) result;
        // Ask again while any permission is denied
        if (map.containsValue(Boolean.FALSE)) {
            fragment.permissionLauncher.launch(fragment.permissions);
        } else if (fragment.saveRequested) {
            // If the storage check still fails, nothing is saved and no message is shown.
            if (fragment.hasStoragePermission()) {
                UiHelper.getInstance().saveViewAsImage(fragment.binding.qrCodeLayout, fragment.activity);
                fragment.showAlertDialog(fragment.activity, FirebaseRemoteConfig.getInstance().getString("msg_qr_saved"), false,
                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", fragment);
            }
        } else {
            UiHelper.getInstance().shareViewAsImage(fragment.binding.qrCodeLayout, fragment.activity, "Share QR Code");
        }
    }

    @Override
    public void onCut() {
    }

    @Override
    public final void onCopy() {
    }

    /**
     * Passes content inserted by the keyboard, such as an image, to the view as a receive-content
     * payload. Returns true only when the view takes all of it.
     */
    @Override
    public boolean onCommitContent(ContentInfoWrapper contentInfo, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag 1 asks for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission cannot be granted, the content is dropped and false is
                // returned.
                return handled;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.impl.getInputContentInfo();
            // The caller's extras are copied rather than added to, and a null bundle gets a fresh
            // one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(contentInfo.impl.getDescription(), new ClipData.Item(contentInfo.impl.getContentUri()));
        ContentPayload.Builder builder;
        // On API 31 and above the payload uses the platform type; older versions use the compat
        // form.
        if (sdkInt >= 31) {
            builder = new ContentPayload.PlatformBuilder(data, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(data, 2);
        }
        builder.setLinkUri(contentInfo.impl.getLinkUri());
        builder.setExtras(bundle);
        // A null result means nothing was left over, so the view consumed all of the content.
        if (ViewHelper.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onPaste(String str) {
        SendMoneyFragment fragment = (SendMoneyFragment) this.target;
        // A null or empty paste leaves the field unchanged. Otherwise the cursor is placed after
        // the pasted text.
        if (!TextUtils.isEmpty(str)) {
            fragment.binding.editText.setText(str);
            fragment.binding.editText.setSelection(str.length());
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return WorkInitializer.a((WorkInitializer) this.target);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The callback may be null, and then the task result is dropped.
        TaskCallback taskCallback = (TaskCallback) this.target;
        if (task.isSuccessful()) {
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

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override // io.reactivex.FlowableOnSubscribe
    public final void subscribe(FlowableEmitter flowableEmitter) {
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.target, flowableEmitter);
    }

    @Override // io.reactivex.MaybeOnSubscribe
    public final void subscribe(MaybeEmitter maybeEmitter) {
        InAppMessageStreamManager.E((Task) this.target, maybeEmitter);
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return InAppMessageStreamManager.k((String) this.target, (CampaignProto.ThickContent) obj);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FirebaseRemoteConfig.h((Task) this.target, task);
    }
}
