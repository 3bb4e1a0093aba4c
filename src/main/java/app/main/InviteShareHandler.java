package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

import app.logging.CrashReporter;

import com.lorsano.utils.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

/**
 * Shares the short invite link. Both fields are untyped and onComplete casts them to what it
 * expects, so other types throw ClassCastException.
 */
public final class InviteShareHandler implements OnCompleteListener {

    public final Object context;
    public final Object code;

    public InviteShareHandler(final Object context, final Object code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void onComplete(final Task task) {
        // In this role, context must be a Context and code the invite code String.
        final Context context = (Context) this.context;
        final String code = (String) this.code;
        if (task.isSuccessful()) {
            // requireNonNull throws if a successful task carries no result. A null short link ends
            // quietly, with no share sheet.
            final Uri shortLink = Objects.requireNonNull((ShortDynamicLink) task.getResult()).getShortLink();

            if (shortLink != null) {
                AppUtils.getInstance();
                // The remote template's placeholders, taken from R.string.code and R.string.link,
                // are replaced by the code and the link. Every "##" becomes a <br> tag, which
                // Html.fromHtml turns into a newline, so "Join##now" is shared as "Join\nnow".
                final String message = FirebaseRemoteConfig.getInstance()
                                .getString("tmplt_invite")
                                .replace(context.getString(R.string.code), code)
                                .replace(context.getString(R.string.link),
                                        String.valueOf(shortLink))
                                .replaceAll("##", "<br>");

                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.subject));
                // Html.fromHtml turns any markup in the template into plain text before sharing.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message).toString()
                );

                context.startActivity(
                        Intent.createChooser(intent, context.getString(R.string.share_vai)));
            }
        } else {
            // the failure is logged
            CrashReporter.getInstance();
            Log.e("InviteShareHandler", "Building the invite link failed", task.getException());
        }
    }
}
