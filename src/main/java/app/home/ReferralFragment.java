/*
 * Shows the referral screen with a single action button; a tap either turns the signed-in
 * customer's referral code into an invite link or, with no code, shows a toast. The toolbar is
 * configured in onResume only once onAttach has stored the context.
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.payment.R;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base2.CoreFragment;
import app.analytics.Analytics;
import app.databinding2.BaseActionBinding;
import app.deeplink.AppConfig;
import app.main.InviteShareHandler;
import app.main.UiHelper;
import app.session.SessionManager;

/**
 * Shares a referral invite. It builds a long dynamic link carrying the user's referral code,
 * shortens it, and hands the short link to InviteShareHandler.
 */
public class ReferralFragment extends CoreFragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView from fragment_referral; only its action button is used.
     */
    public BaseActionBinding binding;
    public Context context;

    public static ReferralFragment newInstance() {
        ReferralFragment referralFragment = new ReferralFragment();
        referralFragment.setArguments(new Bundle());
        return referralFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context2) {
        this.context = context2;
        super.onAttach(context2);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // context is set in onAttach, so the toolbar is left alone until then.
        if (this.context != null) {
            // Titled from Remote Config, with the back button shown and the header and next button
            // hidden.
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_refer_a_friend"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setNextVisible(false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BaseActionBinding baseActionBinding = (BaseActionBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_referral, viewGroup, false);
        this.binding = baseActionBinding;
        return baseActionBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only one view gets this listener, so onClick does not check which view was tapped.
        this.binding.actionButton.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String referralCode = SessionManager.getInstance().customerProfile.getReferralCode();
        // TextUtils.isEmpty treats null and empty codes alike; both fall through to the toast.
        if (!TextUtils.isEmpty(referralCode)) {
            Context context = this.context;
            DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink().setDomainUriPrefix(AppConfig.DOMAIN_URI_PREFIX);
            // Minimum version 0 lets any installed version of the Android app open the link; iOS
            // uses the configured bundle id, minimum version and App Store id.
            DynamicLink.AndroidParameters.Builder androidBuilder = new DynamicLink.AndroidParameters.Builder(AppConfig.ANDROID_PACKAGE_NAME);
            String domainUriPrefix = AppConfig.DOMAIN_URI_PREFIX;
            // The code is appended as the invitee query parameter exactly as stored, so code AB12
            // gives invitee=AB12.
            Uri uri = builder.setAndroidParameters(androidBuilder.setMinimumVersion(0).build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder(AppConfig.IOS_BUNDLE_ID).setMinimumVersion(AppConfig.IOS_MIN_VERSION)
                    .setAppStoreId(AppConfig.APP_STORE_ID).build()).setLink(Uri.parse("https://payments.example/deeplinks/?invitee=" + referralCode))
                    .buildDynamicLink().getUri();
            // Shortening runs asynchronously, so onClick returns before the short link exists.
            // Sharing happens in InviteShareHandler with the context and code captured here.
            FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(uri).buildShortDynamicLink()
                    .addOnCompleteListener(new InviteShareHandler(context, referralCode));
            // Returning here keeps the toast for the no-code case only.
            return;
        }
        // The toast text comes from the err_lorsano_acc Remote Config key.
        UiHelper.getInstance().showToast(this.context, FirebaseRemoteConfig.getInstance().getString("err_lorsano_acc"));
    }
}
