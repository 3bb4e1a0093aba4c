/*
 * Shows the input form for one biller and submits it one of two ways, chosen by the "cameFrom"
 * argument read in onCreate. From "FragmentBillPayment" it fetches the biller's field list, and
 * saveBill then asks for the outstanding bill. From "FragmentProviderDetails" it fetches a saved
 * favourite, and saveBill updates it with an alias. Field descriptions arrive through
 * setSelectedBillers, and createBillFields turns them into views kept in inputFields and
 * errorLabels, which line up by index with billItems. Date fields open a month-year picker, whose
 * choice reaches selectedEditText through onDateSet and onDateSelected.
 */
package app.billdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsano.payment.R;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialog;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.FavouriteBillerCallback;
import app.biller.HistoryListener;
import app.biller.NavigationCallback;
import app.biller.OutstandingBillCallback;
import app.databinding2.RechargeFormBindingBase;
import app.constants.DateFormatPattern;
import com.github.dewinjm.monthyearpicker.MonthFormat;
import app.util.DateFormatter;
import app.main.DatePickerFragment;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.model2.BillPayment;
import app.model2.BillerFavorite2;
import app.model2.BillerFavoriteModel;
import app.model2.LongIdRequest;
import app.model3.PaymentTransfer;
import app.model4.BillerField;
import app.model4.BillerResponse2;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.presenter.ApiCallbackHandler;
import app.presenter.FavBillerHandler;
import app.presenter.ItemListResponseHandler;
import app.presenter.MultiStatusResponseHandler;
import app.session.SessionManager;
import listeners.UploadButtonClickListener;

public class BillDetailsFragment extends CoreFragment implements
        View.OnClickListener,
        HistoryListener,
        View.OnFocusChangeListener,
        TextWatcher,
        FavouriteBillerCallback,
        NavigationCallback,
        ProgressHandler,
        OutstandingBillCallback,
        DatePickerFragment.DateSelectionListener,
        MonthYearPickerDialog.OnDateSetListener
{

    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned in onAttach and used to build field views and dialogs.
     */
    public Context context;
    public View rootView;
    public RechargeFormBindingBase binding;
    public PaymentTransfer sendMoneyDetails;
    public String cameFrom;
    public String billName;

    public MultiStatusResponseHandler favBillerPresenter;
    public FavBillerHandler providerDetailsPresenter;
    public ItemListResponseHandler billerDetailsPresenter;
    public ApiCallbackHandler paymentPresenter;
    public AppCompatEditText selectedEditText;
    /**
     * Filled in step by createBillFields, so index i of inputFields, errorLabels and billItems
     * describes the same field.
     */
    public ArrayList<AppCompatEditText> inputFields = new ArrayList<>();
    public ArrayList<AppCompatTextView> errorLabels = new ArrayList<>();
    public ArrayList<BillerField> billItems = new ArrayList<>();

    /**
     * Kept from openOutstandingBill and passed on in the bundle that goToProviderDetails builds.
     */
    public BillerResponse2 outstandingBill;

    /**
     * Ids of fields whose type is "date"; createBillFields only ever appends to it.
     */
    public ArrayList<Integer> dateFieldIds = new ArrayList<>();



    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onAttach(@NonNull Context newBase) {
        // Stores the context in the field while handing it to the superclass.
        super.onAttach(context = newBase);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, cameFrom stays null, and the requireNonNull checks in onCreateView
        // and saveBill then throw.
        if( getArguments() != null ) {
            sendMoneyDetails = requireArguments().getParcelable("SendMoneyDetailsModel");
            cameFrom = requireArguments().getString("cameFrom");
        }
    }

    /**
     * A cameFrom matching neither case sends nothing; presenters are created in onCreateView, so
     * this must run after it.
     */
    public final void saveBill() {
        switch (Objects.requireNonNull(cameFrom)) {
            case "FragmentBillPayment":
                // Sends the biller id plus the comma-joined field ids and values built by
                // getBillIds and getBillCodes.
                BillPayment billPayment = new BillPayment();
                billPayment.setBillerId(sendMoneyDetails.getBillerId());
                billPayment.setFieldIds(getBillIds());
                billPayment.setFieldvalue(getBillCodes());
                paymentPresenter.fetchOutstandingBill(billPayment);
                break;
            case "FragmentProviderDetails":
                BillerFavorite2 billerFavorite = new BillerFavorite2();
                billerFavorite.setCustomerId(SessionManager.getInstance().customerProfile.getCustomerId());
                billerFavorite.setBillerId(sendMoneyDetails.getBillerId());
                billerFavorite.setCustomerBillerFavoriteId(sendMoneyDetails.getCustomerBillerFavoriteId());
                // In this flow amountInput is visible and prefilled with the nickname, so its text
                // becomes the alias.
                billerFavorite.setAliasName(Objects.requireNonNull(binding.amountInput.getText()).toString());
                // Field ids and values are attached only when the biller type is non-empty and
                // differs from the "biller_type_government" remote config string; otherwise only
                // the ids and alias go out.
                if(!TextUtils.isEmpty(sendMoneyDetails.getBillerType()) && !sendMoneyDetails.getBillerType().equalsIgnoreCase(FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
                    billerFavorite.setFieldIds(getBillIds());
                    billerFavorite.setFieldvalue(getBillCodes());
                }
                billerFavorite.markEnabled();
                // The favourite is serialized with Gson and sent to UpdateFavBiller with the
                // current auth token.
                favBillerPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(billerFavorite), "CustomerAPI/Biller/UpdateFavBiller"), 53,
                        "CustomerAPI/Biller/UpdateFavBiller", BillerFavorite2.class, ApiCallbacks.authToken);
        }
    }

    /**
     * Saves the filled fields in the session, copies the joined ids and values into
     * sendMoneyDetails, then opens BillPaymentFragment2 with this screen named as the source.
     */
    public final void goToProviderDetails() {
        SessionManager.getInstance().billerFields = readBillInputs();
        sendMoneyDetails.setFieldvalue(getBillCodes());
        sendMoneyDetails.setFieldIds(getBillIds());
        Bundle bundle = new Bundle();
        bundle.putString("cameFrom", "FragmentBillDetails");
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
        bundle.putParcelable("OutstandingBillModel", outstandingBill);
        UiHelper.getInstance().addFragment(context, BillPaymentFragment2.newInstance(), "FragmentProviderDetails", bundle, R.id.fragment_container, true);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        for (int i = 0 ; i < inputFields.size() && inputFields.get(i).hasFocus() ; i++) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Once the user edits the focused field, its visible error label is hidden; INVISIBLE
        // keeps the label's space, so the layout does not shift.
        for (int i = 0 ; i < inputFields.size() ; i++) {
            if (errorLabels.get(i).getVisibility() == View.VISIBLE && inputFields.get(i).hasFocus()) {
                errorLabels.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void onClick(View v) {
        // Only date fields get this listener; the clicked view is matched by id and remembered, so
        // the picked month is written back into it.
        for(int i = 0 ; i < inputFields.size() ; i++){
            if (v.getId() == inputFields.get(i).getId()){
                selectedEditText = inputFields.get(i);
                Calendar calendar = Calendar.getInstance();

                // Get the current year.
                int YEAR = calendar.get(Calendar.YEAR);

                // Get the month of the current year (zero-based).
                int MONTH = calendar.get(Calendar.MONTH);

                final MonthYearPickerDialogFragment picker = new MonthYearPickerDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("month", MONTH);
                arguments.putInt("year", YEAR);
                arguments.putLong("min_date", -1L);
                arguments.putLong("max_date", -1l);
                arguments.putString("title", null);
                arguments.putSerializable("monthFormat", MonthFormat.SHORT);
                picker.setArguments(arguments);
                picker.setStyle(0, R.style.DatePickerTheme);

                // Show the dialog.
                if (getActivity() != null) {
                    picker.show(getActivity().getSupportFragmentManager(), null);
                }

                // Stops at the first matching field.
                picker.setOnDateSetListener(this);
                return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached, so coming back to this fragment reuses it without
        // repeating the requests or adding the fields again.
        if (rootView == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_bill_details, container, false);
            rootView = binding.getRoot();

            //UI Initialization
            switch (Objects.requireNonNull(cameFrom)) {
                case "FragmentBillPayment":
                    billName = sendMoneyDetails.getName();
                    break;
                case "FragmentProviderDetails":
                    billName = sendMoneyDetails.getNickName();
                    break;
            }
            binding.titleText.setText(billName);

            // The footer shows only when the biller has non-empty content text.
            if (sendMoneyDetails.getBillerContent() != null && !TextUtils.isEmpty(sendMoneyDetails.getBillerContent())) {
                binding.footerText.setVisibility(View.VISIBLE);
                binding.footerText.setText(sendMoneyDetails.getBillerContent());
            } else {
                binding.footerText.setVisibility(View.GONE);
            }
            ImageUtils.getInstance().loadPathInto(sendMoneyDetails.getImagePath(), binding.iconImage);
            binding.actionButton.setOnClickListener(new UploadButtonClickListener(this, 4));

            //Presenter Initialization
            favBillerPresenter = new MultiStatusResponseHandler(this, 0);
            billerDetailsPresenter = new ItemListResponseHandler(this);
            providerDetailsPresenter = new FavBillerHandler(this);
            paymentPresenter = new ApiCallbackHandler(this, 3);

            //UI Setup
            switch (Objects.requireNonNull(cameFrom)) {
                // A new payment hides the alias input and requests the biller's field list by
                // biller id.
                case "FragmentBillPayment":
                    binding.subtitleText.setVisibility(View.GONE);
                    binding.amountInput.setVisibility(View.GONE);

                    //List Fetching
                    LongIdRequest request = new LongIdRequest();
                    request.setId(sendMoneyDetails.getBillerId());
                    billerDetailsPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), "CustomerAPI/Biller/GetBillerDetails"), 46,
                            "CustomerAPI/Biller/GetBillerDetails", new ArrayList<>().getClass(), ApiCallbacks.authToken);
                    break;
                // An existing favourite shows the alias input, prefilled with the nickname, and
                // requests the favourite's stored details.
                case "FragmentProviderDetails":
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.amountInput.setVisibility(View.VISIBLE);
                    binding.amountInput.setText(sendMoneyDetails.getNickName());

                    //Bill Information Fetching
                    BillerFavoriteModel favoriteModel = new BillerFavoriteModel();
                    favoriteModel.setCustomerBillerFavoriteId(sendMoneyDetails.getCustomerBillerFavoriteId());
                    favoriteModel.setBillerId(sendMoneyDetails.getBillerId());
                    providerDetailsPresenter.fetchFavBillerDetails(favoriteModel);
                    break;
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar and status bar are updated only while attached.
        if (context!= null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_bill_payment"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public final void setSelectedBillers(ArrayList<BillerField> billerFields) {
        billItems = billerFields;
        createBillFields(billItems, true);
    }

    @Override
    public final void openOutstandingBill(BillerResponse2 response) {
        outstandingBill = response;
        // Goes on when the response carries bill details, or when its status code is one of the
        // two listed values and the biller name is not "cwa" in any case; otherwise the response
        // message is shown in a dialog.
        if (response.getResponse().getBillDetails() != null || (response.getResponse().getStatusCode() != null && (response.getResponse().getStatusCode().equalsIgnoreCase("100000005") || response.getResponse().getStatusCode().equalsIgnoreCase("100000006")) && !sendMoneyDetails.getName().toLowerCase(Locale.ROOT).equalsIgnoreCase("cwa"))) {
            goToProviderDetails();
        } else {
            showDialog(context, response.getResponse().getMessage(), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
        }
    }

    @Override
    public final void onFavouriteAdded() {
    }

    @Override
    public final void onFavouriteDismissed() {
        // Shows the "updated" message and passes this fragment as the dialog's callback.
        showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_biller_info_updated"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", BillDetailsFragment.this);
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
        UiHelper.getInstance().popFragments(context, 2);
    }

    /**
     * Appends without clearing, so a second call adds another set of views and list entries. Each
     * field adds a label, input and error label in that order, all created with the field's id.
     */
    public final void createBillFields(ArrayList<BillerField> fields, boolean fillValue) {
        for (int i = 0 ; i < fields.size() ; i++) {
            AppCompatTextView textView = UiHelper.getInstance().createTextView(context, fields.get(i).getFiledId());
            textView.setText(fields.get(i).getDisplayName());
            AppCompatTextView errorLabel = UiHelper.getInstance().createErrorTextView(context, fields.get(i).getFiledId());
            AppCompatEditText textBox = UiHelper.getInstance().createEditText(context, fields.get(i).getFiledId(), fields.get(i).getType());
            if (fillValue) {
                if (fields.get(i).getFieldValue() != null && !TextUtils.isEmpty(fields.get(i).getFieldValue())) {
                    textBox.setText(fields.get(i).getFieldValue());
                }
            }

            binding.containerLayout.addView(textView);
            binding.containerLayout.addView(textBox);
            binding.containerLayout.addView(errorLabel);

            // Assign listeners to the editable field
            textBox.addTextChangedListener(this);// Assign an on focus change listener to the field
            textBox.setOnFocusChangeListener(this);

            // Only fields typed "date", in any case, open the picker on click.
            if(fields.get(i).getType()!=null && !TextUtils.isEmpty(fields.get(i).getType()) && fields.get(i).getType().equalsIgnoreCase("date")){
                textBox.setOnClickListener(this);
                dateFieldIds.add(fields.get(i).getFiledId());
            }

            inputFields.add(textBox);
            errorLabels.add(errorLabel);
        }
    }

    /**
     * Writes each input's text into the BillerField at the same index and returns billItems
     * itself, already changed. It needs at least as many inputs as items.
     */
    public final ArrayList<BillerField> readBillInputs() {
        for (int i = 0 ; i < billItems.size() ; i++) {
            billItems.get(i).setFieldValue(inputFields.get(i).getText().toString());
        }
        return billItems;
    }

    /**
     * Joins field ids with commas and drops the final comma: ids 7 and 12 give "7,12", and no
     * fields give "". readBillInputs runs again on every pass, re-reading all inputs.
     */
    public final String getBillIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0 ; i < readBillInputs().size() ; i++) {
            ids.append(readBillInputs().get(i).getFiledId());
            ids.append(",");
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    /**
     * Joins values the same way, in the same order as getBillIds: values "A1" and "B2" give
     * "A1,B2".
     */
    public final String getBillCodes() {
        StringBuilder codes = new StringBuilder();
        for (int i = 0 ; i < readBillInputs().size() ; i++) {
            codes.append(readBillInputs().get(i).getFieldValue());
            codes.append(",");
        }
        return codes.length() > 0 ? codes.substring(0, codes.length() - 1) : "";
    }

    @Override
    public final void onDateSelected(String date) {
        // Turns the full timestamp string into the year-month pattern and puts it in the field
        // chosen in onClick.
        String formattedDate= DateFormatter.getInstance().formatDate(date, DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue(), DateFormatPattern.DATE_YYYY_MM.getShortValue());
        selectedEditText.setText(formattedDate);
    }

    @Override
    public final void onDateSet(int year, int monthOfYear) {
        // The month-year picker's choice (month zero-based) goes the same way as a picked date.
        Calendar c = Calendar.getInstance();
        // The day is fixed at 1. For example onDateSet(y, 0) formats January 1 of year y as a
        // timestamp, and onDateSelected shortens it to year and month.
        c.set(year, monthOfYear, 1);
        onDateSelected(DateFormatter.getInstance().getDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue()).format(c.getTime()));
    }
}
