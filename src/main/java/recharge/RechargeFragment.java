/*
 * Collects a mobile number and a recharge amount, either entered or taken from one of six quick
 * pack tiles, checks both, and then asks the server what kind of number it is. onCreate reads
 * cameFrom, mobileNumber and amount from the arguments. onCreateView builds the view once, wires
 * the presenters and listeners, and requests the dashboard packs for the PREPAID or AIRBOXPREPAID
 * flow. Taps on the action button or a tile run the validators and, when they pass, call
 * fetchMobileNoType. Later, onConfirmed packs the chosen values into a PaymentTransfer and pushes
 * the confirm screen, with fields such as amount, packId, packType and isExistingPack carrying the
 * choice between these calls.
 */
package recharge;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.base2.CoreFragment;
import app.biller.FeedListener;
import app.biller.MessageListener;
import app.biller.PaymentListener;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model2.StringIdHolder;
import app.model3.ParcelableIdHolder;
import app.model3.PaymentTransfer;
import app.model4.ServicePacks;
import app.model4.SimInfo;
import app.payee.ui.ContactPickerSheet;
import app.presenter.RechargeResponseHandler;
import app.presenter.ResponseRouter;
import app.presenter.ResponseRouter2;
import app.databinding2.SendMoneyBinding;
import app.network.RequestBuilder;
import app.ui.listeners.FocusChangeListener;
import app.ui.listeners.MobileFocusListener;
import app.main.DecimalInputFilter;
import app.session.SessionManager;
import app.constants.Messages;
import app.biller.ConfirmCallback;
import app.callbacks.ContactSelectionCallback;
import app.clipboard.CutCopyPasteCallback;
import app.analytics.Analytics;
import app.api.ApiCallbacks;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public class RechargeFragment extends CoreFragment implements View.OnClickListener, PaymentListener, ContactSelectionCallback, ConfirmCallback, FeedListener, MessageListener {

    public SendMoneyBinding binding;
    public View rootView;

    /**
     * Amount as plain text. It is set from the arguments, from the amount field when the action
     * button is pressed, or from a pack price in selectPack.
     */
    public String amount;

    /**
     * Together with minAmount, this holds the formatted limits written by validateAmount and shown
     * in the amount range message.
     */
    public String maxAmount;

    public String mobileNumber;

    public String minAmount;

    /**
     * Flow key from the arguments. It must be non-null before onCreateView, since the switch there
     * and the equalsIgnoreCase calls would throw NullPointerException on null.
     */
    public String cameFrom;

    /**
     * Last mobile error text. validateMobile shows it again while canSubmit is false.
     */
    public String errorMessage;

    /**
     * Checked by validateMobile and by both fetch paths; while it is false, no number-type request
     * is sent.
     */
    public boolean canSubmit = true;

    public Context context;

    public ResponseRouter mobileTypePresenter;

    public RechargeResponseHandler mobilePresenter;

    public ResponseRouter2 responseRouter;

    public String packType;

    public Long packId;

    public String packCode;

    public boolean isAirbox = false;

    /**
     * Copied into the transfer as the airtime flag. selectPack sets it true for airtime entries
     * and false for pack entries; the action button and the note text both reset it to false.
     */
    public boolean isExistingPack = false;

    public String rechargeType;

    public static final int DEFAULT_SELECTION = 0;

    /**
     * Dashboard packs read by selectPack. Both lists must be present and long enough before a tile
     * is tapped, or the lookups throw.
     */
    public ServicePacks packs;

    public static RechargeFragment newInstance() {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the number in a StringIdHolder, serialises it with Gson and sends it through
     * mobileTypePresenter to GetMobileNoType, tagged 58, expecting a SimInfo reply and using the
     * session auth token. mobileTypePresenter is created in onCreateView, so this must not run
     * before the view exists.
     */
    public final void fetchMobileNoType(String mobileNo) {
        StringIdHolder stringIdHolder = new StringIdHolder();
        stringIdHolder.setId(mobileNo);
        int requestTag = 58;
        String url = "CustomerAPI/Recharge/GetMobileNoType";
        Class<?> modelClass = SimInfo.class;
        String json = new Gson().toJson(stringIdHolder);
        mobileTypePresenter.sendRequest(RequestBuilder.getInstance().buildRequest(json, url), requestTag, url, modelClass, ApiCallbacks.authToken);
    }

    /**
     * Copies the price, product id and friendly name of one pack into amount, packId and packCode,
     * fills the amount field, and sets packType. With isExisting true the entry comes from
     * getPacks and isExistingPack becomes false; otherwise it comes from getAirtime and
     * isExistingPack becomes true. Example: selectPack(1, false) takes airtime entry 1, sets
     * isExistingPack true and sets packType to Mobile Recharge.
     */
    public final void selectPack(int position, boolean isExisting) {
        String pack = null;
        if (isExisting) {
            isExistingPack = false;
            amount = String.valueOf(packs.getPacks().get(position).getPrice());
            binding.amountInputEditText.setText(AppUtils.getInstance().formatAmount(amount));
            packId = packs.getPacks().get(position).getProductId();
            packCode = packs.getPacks().get(position).getFriendlyName();
            // Pack entries keep their friendly name as the label only in the PREPAID flow; any
            // other flow labels them Airbox recharge.
            if (cameFrom.equalsIgnoreCase("PREPAID")) {
                pack = packs.getPacks().get(position).getFriendlyName();
            } else {
                pack = "Airbox recharge";
            }
        } else {
            isExistingPack = true;
            amount = String.valueOf(packs.getAirtime().get(position).getPrice());
            binding.amountInputEditText.setText(AppUtils.getInstance().formatAmount(amount));
            packId = packs.getAirtime().get(position).getProductId();
            packCode = packs.getAirtime().get(position).getFriendlyName();
            pack = "Mobile Recharge";
        }
        packType = pack;
    }

    @Override
    public final void onContactSelected(Bundle bundle) {
        // Only the field text is set here; this method does not write mobileNumber.
        String number = bundle.getString("contactNumber");
        binding.copyPasteEditText.setText(number);
    }

    @Override
    public final void onRequestFlowDismissed() {

    }

    @Override
    public final void onCancelled() {
        // No-op
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");
            mobileNumber = getArguments().getString("mobileNumber");
            amount = getArguments().getString("amount");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is built only once and cached in rootView. A later call returns the same
        // binding, presenters and listeners instead of creating new ones.
        if (rootView == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false);
            rootView = binding.getRoot();

            mobileTypePresenter = new ResponseRouter(this, 4);
            mobilePresenter = new RechargeResponseHandler(this);
            responseRouter = new ResponseRouter2(this, 0);

            // Do not call if we are passing empty values
            if (amount != null && !TextUtils.isEmpty(amount)) {
                binding.amountInputEditText.setText(amount);
                // The button state is recomputed after each prefilled value. It is enabled only
                // when both mobileNumber and amount are non-empty.
                updateSubmitButton();
            }
            if (mobileNumber != null && !TextUtils.isEmpty(mobileNumber)) {
                binding.copyPasteEditText.setText(mobileNumber);
                updateSubmitButton();
            }

            ParcelableIdHolder idHolder;
            // Each flow shows one of sections two and five and requests its dashboard packs keyed
            // by cameFrom. Any other value fetches nothing and leaves both sections as the layout
            // defines them.
            switch (cameFrom) {
                case "PREPAID":
                    isAirbox = false;
                    binding.sectionFiveLayout.setVisibility(View.GONE);
                    binding.sectionTwoLayout.setVisibility(View.VISIBLE);
                    idHolder = new ParcelableIdHolder();
                    idHolder.setId(cameFrom);
                    responseRouter.fetchDashboardPacks(idHolder);
                    break;
                case "AIRBOXPREPAID":
                    isAirbox = true;
                    binding.sectionFiveLayout.setVisibility(View.VISIBLE);
                    binding.sectionTwoLayout.setVisibility(View.GONE);
                    idHolder = new ParcelableIdHolder();
                    idHolder.setId(cameFrom);
                    responseRouter.fetchDashboardPacks(idHolder);
                    break;
            }

            binding.amountInputEditText.setFilters(new InputFilter[]{new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)});
            binding.actionButton.setOnClickListener(this);
            binding.optionImage.setOnClickListener(this);
            binding.noteText.setOnClickListener(this);
            binding.sectionOneLayout.setOnClickListener(this);
            binding.sectionThreeLayout.setOnClickListener(this);
            binding.sectionFourLayout.setOnClickListener(this);
            binding.sectionSixLayout.setOnClickListener(this);
            binding.sectionSevenLayout.setOnClickListener(this);
            binding.sectionEightLayout.setOnClickListener(this);
            // Both edit texts get a watcher and a focus listener, and the mobile field also gets a
            // cut, copy and paste callback; each is handed this fragment.
            binding.copyPasteEditText.addTextChangedListener(new PrimaryFieldWatcher(this));
            binding.copyPasteEditText.setOnFocusChangeListener(new MobileFocusListener(this, 2));
            binding.copyPasteEditText.setOnCutCopyPasteListener(new CutCopyPasteCallback(this, 1));
            binding.amountInputEditText.addTextChangedListener(new SecondaryFieldWatcher(this));
            binding.amountInputEditText.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            // The toolbar title comes from the remote config key ttl_recharge, and this whole
            // block runs only once the fragment has been attached.
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_recharge"), true, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setBackVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public final void onConfirmed() {
        Bundle args = new Bundle();
        // The transfer and cameFrom go under the keys the confirm screen is given, and the screen
        // is added to fragment_container with the tag RechargeConfirmDetailsFragment.
        args.putParcelable("SendMoneyDetailsModel", createSendMoneyDetails());
        args.putString("cameFrom", cameFrom);
        UiHelper.getInstance().addFragment(context, ConfirmTransferFragment.newInstance(),
                "RechargeConfirmDetailsFragment", args, R.id.fragment_container, true);
    }

    /**
     * Builds the transfer from the current selection: product id, airtime and Airbox flags, pack
     * label, the fixed RCG type and Recharge creditor type, and the stored amount. The mobile
     * number is read from the edit text at call time, not from mobileNumber.
     */
    public final PaymentTransfer createSendMoneyDetails() {
        PaymentTransfer sendMoneyDetails = new PaymentTransfer();
        sendMoneyDetails.setProductId(packId);
        sendMoneyDetails.setIsAirtime(isExistingPack);
        sendMoneyDetails.setIsAirbox(isAirbox);
        sendMoneyDetails.setSelectedRechargePack(packType);
        sendMoneyDetails.setMobileNo(binding.copyPasteEditText.getText().toString());

        sendMoneyDetails.setTransactionTypeCode("RCG");
        sendMoneyDetails.setAmount(amount);
        sendMoneyDetails.setCreditorType("Recharge");
        return sendMoneyDetails;
    }

    @Override
    public final void onClick(View v) {
        // Manual entry: the entered amount replaces any pack price. The mobile check runs first,
        // so an amount error appears only once the number passes.
        if (v == binding.actionButton) {
            rechargeType = "Manual pack";
            isExistingPack = false;
            amount = binding.amountInputEditText.getText().toString();
            if (validateMobile() && validateAmount() && canSubmit) {
                fetchMobileNoType(mobileNumber);
            }
        }
        if (v == binding.optionImage) {
            UiHelper uiHelper = UiHelper.getInstance();
            ContactPickerSheet.listener = this;
            ContactPickerSheet contactPickerSheet = new ContactPickerSheet();
            contactPickerSheet.setArguments(new Bundle());
            uiHelper.showBottomSheet(getActivity(),
                    contactPickerSheet,
                    "ContactsAndPayeesBottomSheetFragment", new Bundle());
        }
        if (v == binding.noteText) {
            // View All packs skips selectPack, so the amount and pack fields keep their earlier
            // values, and only the number is checked before the request.
            rechargeType = "View All packs";
            isExistingPack = false;
            resetAndFetch();
        }
        // Sections one, four and three pick recharge packs 0 to 2. Six, eight and seven pick bundle
        // packs 0 to 2, as the dashboard packs fill them.
        if (v == binding.sectionOneLayout) {
            // Tiles run selectPack before resetAndFetch, so the pack values are in place when the
            // number-type request goes out; the amount is not validated on this path.
            rechargeType = "Existing packs";
            selectPack(0, false);
            resetAndFetch();

        }
        if (v == binding.sectionFourLayout) {
            rechargeType = "Existing packs";
            selectPack(1, false);
            resetAndFetch();
        }
        if (v == binding.sectionThreeLayout) {
            rechargeType = "Existing packs";
            selectPack(2, false);
            resetAndFetch();
        }
        if (v == binding.sectionSixLayout) {
            rechargeType = "Existing packs";
            selectPack(0, true);
            resetAndFetch();
        }
        if (v == binding.sectionEightLayout) {
            rechargeType = "Existing packs";
            selectPack(1, true);
            resetAndFetch();
        }
        if (v == binding.sectionSevenLayout) {
            rechargeType = "Existing packs";
            selectPack(2, true);
            resetAndFetch();
        }
    }

    /**
     * Clears the amount error text, then sends the number-type request when the number is 8
     * characters long and canSubmit holds. Unlike the action button, this path never runs
     * validateAmount.
     */
    public final void resetAndFetch() {
        binding.valueFiveText.setText("");
        boolean isValidMobile = validateMobile();
        if (isValidMobile && canSubmit) {
            fetchMobileNoType(mobileNumber);
        }
    }

    public final void updateSubmitButton() {
        // Example: an 8-digit mobileNumber with an empty amount gives the disabled background and
        // a disabled button.
        boolean isEnabled = !TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(amount);
        binding.actionButton.setBackgroundResource(isEnabled ? com.lorsano.utils.R.drawable.background_button_enabled : com.lorsano.utils.R.drawable.background_button_disabled);
        binding.actionButton.setEnabled(isEnabled);
    }

    public final void showMobileError() {
        // The error text depends on the flow: err_prepaid_no for PREPAID and err_airbox_no for
        // every other value. It is also kept in errorMessage for the canSubmit branch.
        if (cameFrom.equalsIgnoreCase("PREPAID")) {
            errorMessage = FirebaseRemoteConfig.getInstance().getString("err_prepaid_no");
        } else {
            errorMessage = FirebaseRemoteConfig.getInstance().getString("err_airbox_no");
        }
        binding.valueNineText.setText(errorMessage);
    }

    public final boolean validateMobile() {
        // a mobile number must be 8 characters long
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 8) {
            binding.valueNineText.setVisibility(View.VISIBLE);
            showMobileError();
            return false;
        } else if (!canSubmit) {
            binding.valueNineText.setVisibility(View.VISIBLE);
            binding.valueNineText.setText(errorMessage);
            return false;
        }
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift.
        binding.valueNineText.setVisibility(View.INVISIBLE);
        return true;
    }

    public final boolean validateAmount() {
        // An empty amount shows the range message with whatever minAmount and maxAmount the last
        // check formatted.
        if (TextUtils.isEmpty(amount)) {
            binding.valueFiveText.setVisibility(View.VISIBLE);
            binding.valueFiveText.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"),
                    minAmount, maxAmount));
            return false;
        } else {
            boolean isValid;
            // get min and max amount
            String clientMinAmount = SessionManager.getInstance().appSettings.getAmountMinLimit();
            String clientMaxAmount = SessionManager.getInstance().appSettings.getAmountMaxLimit();

            // get min and max limits
            String serverMinLimit = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
            String serverMaxLimit = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();

            // the limits take precedence when both are set
            if (!TextUtils.isEmpty(serverMinLimit) && serverMinLimit != null && !TextUtils.isEmpty(serverMaxLimit) && serverMaxLimit != null) {
                maxAmount = AppUtils.getInstance().formatCurrency(serverMaxLimit);
                minAmount = AppUtils.getInstance().formatCurrency(serverMinLimit);
                // Example: server limits 10 and 500 with amount 50 give true, while amount 600
                // gives false and the range message. parseDouble throws NumberFormatException for
                // text that is not a number.
                isValid = Double.parseDouble(amount) <= Double.parseDouble(serverMaxLimit) && Double.parseDouble(amount) >= Double.parseDouble(serverMinLimit);
            } else if (!TextUtils.isEmpty(clientMinAmount) && clientMinAmount != null && !TextUtils.isEmpty(clientMaxAmount) && clientMaxAmount != null) {
                maxAmount = AppUtils.getInstance().formatCurrency(clientMaxAmount);
                minAmount = AppUtils.getInstance().formatCurrency(clientMinAmount);
                isValid = Double.parseDouble(amount) <= Double.parseDouble(clientMaxAmount) && Double.parseDouble(amount) >= Double.parseDouble(clientMinAmount);
            } else {
                // When neither pair of limits is fully set, every amount fails and the range
                // message shows the previous limit strings.
                isValid = false;
            }

            if (isValid) {

                // The range can admit zero or negatives (for example a minimum of 0 with amount
                // 0), so non-positive amounts get their own message.
                if (Double.parseDouble(amount) <= 0) {
                    binding.valueFiveText.setVisibility(View.VISIBLE);
                    binding.valueFiveText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_amount"));
                    return false;
                }
                binding.valueFiveText.setVisibility(View.INVISIBLE);
                return true;
            } else {
                binding.valueFiveText.setVisibility(View.VISIBLE);
                binding.valueFiveText.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"),
                        minAmount, maxAmount));
                return false;
            }
        }
    }
}
