/*
 * Shows the confirmation after a payee edit on the shared three-button layout, with only the
 * primary and secondary buttons wired. Arguments are read in onCreate, the listeners are set in
 * onViewCreated, and onResume restyles the toolbar through Analytics.instance every time the
 * screen comes back. The primary button returns to a fresh payee list. The secondary one reuses
 * PayeeFragment.openPayeeDetails for the edited payee.
 */
package app.payee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.databinding.ThreeButtonBaseBinding;
import app.main.UiHelper;
import app.model4.Beneficiary;

import com.lorsano.sendandrequestmoney.R;

/**
 * Success screen after editing a payee ("PMPayeeEditedSuccessFragment"). It needs the
 * "payeeDetailsModel" argument for the send-money button. It opens only after a saved edit, so
 * the failure title and the try-again button stay hidden.
 */
public class PayeeEditedSuccessFragment extends CoreFragment implements View.OnClickListener {
    public Context context;
    /**
     * Stays null when there are no arguments. The secondary button hands it to openPayeeDetails,
     * which reads its fields directly.
     */
    public Beneficiary payeeDetails;
    public ThreeButtonBaseBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept for addFragment and openPayeeDetails, which take a Context rather than the
        // fragment.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payeeDetails = getArguments().getParcelable("payeeDetailsModel");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pm_payee_edited_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setVisibility(View.GONE);
        binding.tertiaryButton.setVisibility(View.GONE);
        binding.primaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity against the binding's views, so one listener serves
        // both.
        if (view == binding.primaryButton) {
            // Done returns to the payee list.
            UiHelper.getInstance().addFragment(context, PayeeFragment.newInstance(), "PayeeManagementFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.secondaryButton) {
            PayeeFragment.openPayeeDetails(context, payeeDetails);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar set-up runs only once onAttach has stored a context.
        if (context != null) {
            // Hides the toolbar, progress, next button and header and shows only back; these same
            // calls repeat on each resume.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }
}
