/*
 * Confirms a newly added payee and offers two ways on: sending money to that payee or returning to
 * the payee list. The payee arrives as the "payeeDetailsModel" argument and its name opens the
 * success message. For send money it is copied field by field into a PaymentTransfer, which
 * ContactDetailsFragment receives together with the payee and a cameFrom marker.
 */
package app.payee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.SuccessBaseBinding;

import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.UiHelper;

import app.model4.Beneficiary;

import app.model3.PaymentTransfer;

import app.base2.CoreFragment;

import app.analytics.Analytics;

public class PayeeAddedSuccessFragment extends CoreFragment implements View.OnClickListener {
    public Context context;
    /**
     * Must be present in the arguments; onViewCreated and the send-money path dereference it.
     */
    public Beneficiary payeeDetails;

public SuccessBaseBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    public PayeeAddedSuccessFragment() {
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
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pm_payee_added_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.sendMoneyButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        // Payee name, a space, then the remote-config success text; e.g. a payee named X shows "X
        // " followed by that text.
        binding.successMessageText.setText(String.format("%s %s", payeeDetails.getName(), FirebaseRemoteConfig.getInstance().getString("msg_add_payee_success")));

    }
    @Override
    public void onClick(View view) {
        if (view==binding.sendMoneyButton){

                Bundle b = new Bundle();
                b.putParcelable("payeeDetailsModel", payeeDetails);
                // The payee is read back from the bundle, and the transfer below is built from
                // that value.
                Beneficiary parcelable = (Beneficiary) b.getParcelable("payeeDetailsModel");
                PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
                // The beneficiary id doubles as the account id, with creditor type "Beneficiary".
                sendMoneyDetailsModel.setBeneficiaryId(parcelable.getBeneficiaryId());
                sendMoneyDetailsModel.setCustomerAccountId(parcelable.getBeneficiaryId());
                sendMoneyDetailsModel.setCreditorType("Beneficiary");
                sendMoneyDetailsModel.setCustomerId(parcelable.getCustomerId());
                sendMoneyDetailsModel.setBankId(parcelable.getBankId());
                sendMoneyDetailsModel.setName(parcelable.getName());
                sendMoneyDetailsModel.setBeneficiaryName(parcelable.getName());
                sendMoneyDetailsModel.setNickName(parcelable.getNickName());
                sendMoneyDetailsModel.setAccountNo(parcelable.getAccountNo());
                sendMoneyDetailsModel.setRecentlyUsed(parcelable.getRecentlyUsed());
                sendMoneyDetailsModel.setImagePath(parcelable.getProfileImagePath());
                sendMoneyDetailsModel.setMobileNo(parcelable.getMobileNo());
                sendMoneyDetailsModel.setIsDisabled(parcelable.isDisabled());
                // Transaction type "SMA" is fixed for this path; recently-used flag, disabled flag
                // and image path are copied across as they are.
                sendMoneyDetailsModel.setTransactionTypeCode("SMA");
                b.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
                // The bundle now holds three entries: the payee, the transfer under
                // "SendMoneyDetailsModel", and this cameFrom value.
                b.putString("cameFrom", "PMPayeeAddedSuccessFragment");
                UiHelper.getInstance().addFragment(context,ContactDetailsFragment.newInstance(),"ContactDetailsFragment", b,R.id.fragment_container,true);





        }else if (view==binding.doneButton){
            // Done opens PayeeFragment with an empty bundle under the tag
            // "PayeeManagementFragment".
            UiHelper.getInstance().addFragment(context,PayeeFragment.newInstance(),"PayeeManagementFragment", new Bundle(),R.id.fragment_container,true);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Unlike the edit and MPIN screens, the toolbar is hidden with an empty title; back
            // stays visible.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

}
