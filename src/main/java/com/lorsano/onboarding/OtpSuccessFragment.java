/*
 * Shown after a registration code is accepted: it logs the success event and offers one button,
 * whose target depends on the flags received from the OTP screen. With documents already uploaded,
 * the button opens PIN setup. Otherwise it clears the fragment stack and opens the citizen or
 * non-citizen form, passing on the identity numbers.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.api.ApiCallbacks;
import analytics.AnalyticsKey;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.onboarding.binding.AbstractOtpSuccessBinding;

public class OtpSuccessFragment extends CoreFragment implements View.OnClickListener {
    public AbstractOtpSuccessBinding binding;
    public Context context;
    public boolean isCitizen,isDocUploaded;
    public String nicNumber,passportNumber;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractOtpSuccessBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_otp_success, container, false);
        // The event is logged once per view creation, with null extra values.
        logAnalyticsEvent(AnalyticsKey.REGISTRATION_SUCCESS.value(),null,null);

        // successText stays hidden on this screen.
        binding.successText.setVisibility(View.GONE);

        // Set up button listener
        binding.primaryButton.setOnClickListener(this);
        PrefsHelper.getInstance(ApiCallbacks.appContext).getBoolean("kycStatus");
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.instance.setToolbar(false, "", false, false, false, "", false);
        Analytics.instance.setBackVisible(true);
    }
    @Override
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both flags stay false and the numbers null, so the button opens the
        // non-citizen form with null numbers.
        if (getArguments() != null) {
            isCitizen = getArguments().getBoolean("isCitizen");
            isDocUploaded = getArguments().getBoolean("isDocUploaded");
            nicNumber = getArguments().getString("nicNumber");
            passportNumber = getArguments().getString("passportNumber");
        }
    }

    @Override
    public final void onClick(View view) {
        if(view==binding.primaryButton) {
            // Uploaded documents skip the form and go straight to PIN setup, which gets no bundle.
            if (isDocUploaded){
                UiHelper.getInstance().addFragment(context,SetMpinFragment.newInstance(),"SetupMpinFragment",null,R.id.fragment_container,true);
            }else {
                // The stack is cleared before the form is added, so the form sits on an empty
                // stack.
                UiHelper.getInstance().clearFragmentStack(context);

                Bundle bundle = new Bundle();
                bundle.putString("nicNumber", nicNumber);
                bundle.putString("passportNumber", passportNumber);
                // The form receives "OtpSuccessFragment" as its cameFrom value, together with both
                // identity numbers.
                bundle.putString("cameFrom", "OtpSuccessFragment");
                // isCitizen picks the form; the bundle is the same for both.
                if (isCitizen){
                    Fragment citizenFragment = new CitizenFormFragment();
                    citizenFragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(context,citizenFragment,"CitizenFragment",bundle, R.id.fragment_container,true);
                }else {
                    Fragment nonCitizenFragment = new NonCitizenFormFragment();
                    nonCitizenFragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(context,nonCitizenFragment,"NonCitizenFragment",bundle, R.id.fragment_container,true);

                }
            }
        }
    }

}
