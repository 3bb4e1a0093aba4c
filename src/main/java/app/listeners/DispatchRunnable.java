package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorsano.payment.MainActivity;
import com.lorsano.payment.SplashActivity;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

import app.camera.CameraController;
import app.camera.PreviewListener;
import app.links.DeepLink;

import java.util.Objects;

/**
 * kind 0 expects a SplashActivity and a String destination. Kinds 1 and 2 expect the listed
 * Firebase types. Any other value expects a CameraController and a PreviewListener.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // SplashActivity
                SplashActivity screen = (SplashActivity) this.first;
                String navigateTo = (String) this.second;
                int index = SplashActivity.DEFAULT_INDEX;
                Objects.requireNonNull(screen);
                Intent intent = new Intent(screen, MainActivity.class);
                intent.putExtra("navigateTo", navigateTo);
                // Forwards any deepLink extra from the splash intent. finish afterwards keeps back
                // navigation from returning to the splash screen.
                intent.putExtra("deepLink", (DeepLink) screen.getIntent().getParcelableExtra("deepLink"));
                screen.startActivity(intent);
                screen.finish();
                return;
            case 1:
                DeviceCacheManager.a((DeviceCacheManager) this.first, (Context) second);
                return;
            case 2:
                MemoryGaugeCollector.a((MemoryGaugeCollector) this.first, (Timer) second);
                return;
            default:
                CameraController controller = (CameraController) this.first;
                PreviewListener listener = (PreviewListener) this.second;
                // Checked when the task runs, not when it is posted, so a camera closed in the
                // meantime gets no preview request.
                if (!controller.open) {
                    Log.d("d", "Camera is closed, not requesting preview");
                    return;
                }
                controller.cameraThread.enqueue(new com.google.firebase.inappmessaging.internal.a_2(controller, listener, 3));
                return;
        }
    }
}
