/*
 * Receives launches that carry a deep link, either as a parcelable "deepLink" extra or as separate
 * string extras, and forwards the link before finishing itself. A "browser" link opens its URL in
 * an external viewer. Any other link goes to SplashActivity when this activity is the task root,
 * or to MainActivity brought to the front otherwise. With no link, launchSplash starts
 * SplashActivity with an empty DeepLink. clearDeepLink strips the link extras, action, data and
 * flags from the intent so the link is not handled again.
 */
package com.lorsano.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.base2.OnBoardingActivity;
import app.deeplink.DeepLink;

public class EntryActivity extends OnBoardingActivity {

    /**
     * Set in onCreate from the launch intent, and reset to null by clearDeepLink.
     */
    public DeepLink deepLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch from recents reuses the old intent, so the stale link is wiped before it is
        // read below.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            clearDeepLink();
        }

        if (this.getIntent() != null) {
            this.deepLink = this.getIntent().getParcelableExtra("deepLink");

            // no parcelable deep link: rebuild it from the plain extras
            if (this.deepLink == null) {
                // Any extras bundle yields a DeepLink, even one with none of these keys; in that
                // case every setter gets null, and the launchSplash fallback below is skipped.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    deepLink = new DeepLink();
                    deepLink.setPushMessageId(bundle.getString("pushMessageId"));
                    deepLink.setCallBackSerReqId(bundle.getString("callBackSerReqId"));
                    deepLink.setDeeplinkType(bundle.getString("deeplinkType"));
                    deepLink.setDeeplinkURL(bundle.getString("deeplinkURL"));
                    deepLink.setMobileNumber(bundle.getString("mobileNumber"));
                    deepLink.setExternalURL(bundle.getString("externalURL"));
                    deepLink.setPeachData(bundle.getString("peachData"));
                }
            }

            if (this.deepLink != null) {
                // Only the exact, case-sensitive type "browser" is opened externally; an empty URL
                // starts nothing, but the activity still finishes.
                if (this.deepLink.getDeeplinkType() != null && this.deepLink.getDeeplinkType().equals("browser")) {
                    final String url = this.deepLink.getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(in);
                    }
                } else {
                    // With no other activity below this one in its task, the full startup path
                    // through SplashActivity runs; otherwise an existing MainActivity is reordered
                    // to the front.
                    if (isTaskRoot()) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("deepLink", this.deepLink);
                        intent.putExtra("feature_id", getIntent().getStringExtra("feature_id"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("deepLink", this.deepLink);
                        intent.putExtra("feature_id", getIntent().getStringExtra("feature_id"));
                        // This activity finishes right after this call, so it gets no result for
                        // request code 20.
                        startActivityForResult(intent, 20);
                    }
                }
            } else {
                launchSplash();
            }
        } else {
            launchSplash();
        }
        // Reached on every path, so this activity never stays on screen; onDestroy then clears the
        // link.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDeepLink();
    }

    /**
     * Clearing the action, data and flags too stops the history-flag check and any later read of
     * this intent from seeing the old launch.
     */
    public void clearDeepLink() {
        this.deepLink = null;
        this.getIntent().removeExtra("deepLink");
        this.getIntent().removeExtra("pushMessageId");
        this.getIntent().removeExtra("callBackSerReqId");
        this.getIntent().removeExtra("deeplinkType");
        this.getIntent().removeExtra("deeplinkURL");
        this.getIntent().removeExtra("mobileNumber");
        this.getIntent().removeExtra("externalURL");
        this.getIntent().removeExtra("peachData");
        this.getIntent().setAction("");
        this.getIntent().setData(null);
        this.getIntent().setFlags(0);
    }

    public void launchSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // An empty DeepLink is sent rather than none, so SplashActivity always finds a "deepLink"
        // extra.
        intent.putExtra("deepLink", new DeepLink());
        intent.putExtra("feature_id", getIntent().getStringExtra("feature_id"));
        startActivity(intent);
    }
}
