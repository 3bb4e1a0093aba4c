/*
 * Shows the device's contacts in a list and, when one is tapped, looks the number up as a customer
 * before opening the next screen. Contacts are read only while READ_CONTACTS is granted, and each
 * load refilters and rebinds the list. A tap stores the name and stripped number in fields, hands
 * a bundle to the navigator and calls presenter.checkCustomer. onPaymentSent reads those same
 * fields and picks the next fragment from whether the customer is a Lorsano customer and from
 * isRequestFlow. Empty results and denied permission both end in the shared error view, with text
 * from Firebase Remote Config.
 */
package com.lorsano.sendandrequestmoney;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import adapters.ContactAdapter;
import app.base2.CoreFragment;
import app.databinding.ContactsBindingBase;
import app.biller.PaymentCallback;
import app.model.ContentHolder;
import contactinfo.ContactDetail;
import app.listeners.BillerEventListener;
import app.callbacks.ContactSelectionCallback;
import loader.ContactLoader;
import app.navigation.PayeeStateCallback;
import androidx.core.content.ContextCompat;
import app.presenter.MultiStatusResponseHandler;
import app.model2.StringIdRequest;
import app.model4.CustomerModel;
import app.model3.PaymentTransfer;
import app.main.AppUtils;
import app.main.UiHelper;

import java.util.ArrayList;
import java.util.LinkedList;

public class ContactListFragment
        extends CoreFragment
        implements View.OnClickListener, BillerEventListener, ContactSelectionCallback, PaymentCallback {

    public MultiStatusResponseHandler presenter;
    public ContactsBindingBase binding;
    public ContactAdapter contactAdapter;
    public PayeeStateCallback navigator;
    /**
     * Holds only the contacts whose first detail has a number; loadContacts replaces it with a new
     * list on every run.
     */
    public ArrayList<ContentHolder> contacts;
    /**
     * Index-aligned with the loaded list, so entry i gives the skip flag for contact i.
     */
    public ArrayList<String> contactValid;
    public ArrayList<ContentHolder> pendingContacts;
    /**
     * Set by the contact click handler, with the number already passed through stripCountryCode;
     * onPaymentSent later reads both to fill the transfer model or the add-user bundle.
     */
    public String contactName, contactNumber;
    /**
     * Chooses between the request and send branches in onPaymentSent, for customers and
     * non-customers alike.
     */
    public boolean isRequestFlow = false;
    /**
     * Captured before super.onAttach and used for permission checks, toasts, the adapter and
     * fragment transactions.
     */
    public Context context;


    @Override
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Every later access to retryButton, contactsList and includedError goes through this
        // binding, so it must exist before onViewCreated runs.
        this.binding = (ContactsBindingBase)
                DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list, container, false);
        this.binding.invalidateAll();
        return this.binding.getRoot();
    }


    @Override
    public final void onClick(View view) {
        // Permission is checked at click time rather than cached, so a grant made since the view
        // was created leads straight to loading.
        if (view == binding.retryButton) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                // 700 is the request code that onRequestPermissionsResult matches.
                requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS},
                        700);
                Toast.makeText(context,
                        FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, so contact taps can only reach checkCustomer after the
        // view has been created.
        this.presenter = new MultiStatusResponseHandler(this, 7);
        this.contacts = new ArrayList<>();
        this.pendingContacts = new ArrayList<>();
        this.binding.retryButton.setOnClickListener(this);

        int permissionCheck = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_CONTACTS);
        if ((permissionCheck == PackageManager.PERMISSION_GRANTED)) {
            onResume();
            loadContacts();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    700);
        }
        binding.contactsList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.contactsList.setLayoutManager(linearLayoutManager);
    }

    /**
     * With a null view nothing happens. The message text is set only when it is non-empty and the
     * view contains tvErrorMessage, but the view is made visible either way.
     */
    public final void showError(View view, String str_msg) {
        if (view != null) {
            if (!TextUtils.isEmpty(str_msg)) {
                AppCompatTextView textView = view.findViewById(R.id.tvErrorMessage);
                if (textView != null) {
                    textView.setText(str_msg);
                }
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void loadContacts() {
        // Returns early while the fragment is not attached, because ContactLoader is built from
        // the activity.
        if (getActivity() == null) return;
        ContactLoader contactLoader = new ContactLoader(getActivity());
        ArrayList<ContentHolder> load = contactLoader.load();
        // Both lists are replaced rather than appended to, so repeated loads from onResume,
        // onClick or the permission result never duplicate rows.
        this.contacts = new ArrayList<>();
        this.contactValid = new ArrayList<>();
        // A null or empty result hides the list and shows the error view with the remote-config
        // text, and no adapter is set.
        if ((load == null) || load.isEmpty()) {
            this.binding.contactsList.setVisibility(View.GONE);
            this.binding.includedError.setVisibility(View.VISIBLE);
            showError(this.binding.includedError,
                    FirebaseRemoteConfig.getInstance().getString("err_contacts_not_found"));
            return;
        }

        // Contacts without a usable first entry are marked "true" and skipped below
        for (int i = 0; i < load.size(); i++) {
            LinkedList<ContactDetail> items = load.get(i).getItems();
            if (items == null || items.isEmpty() || TextUtils.isEmpty(items.getFirst().getNumber())) {
                this.contactValid.add("true");
            } else {
                this.contactValid.add("false");
            }
        }

        // For example, with three loaded contacts where the second has no items, contactValid is
        // ["false","true","false"] and contacts gets the first and third.
        for (int i2 = 0; i2 < load.size(); i2++) {
            if (this.contactValid.get(i2).equals("false")) {
                this.contacts.add(load.get(i2));
            }
        }
        this.binding.contactsList.setVisibility(View.VISIBLE);
        this.binding.includedError.setVisibility(View.GONE);
        // Taps are handled by this anonymous listener, not by the fragment's own empty
        // onItemClick.
        ContactAdapter contactAdapter2 = new ContactAdapter(this.context, this.contacts, new BillerEventListener() {
            @Override
            public final void onItemClick(@NonNull Bundle bundle) {
                ContactListFragment.this.contactName = bundle.getString("contactName");
                ContactListFragment.this.contactNumber = bundle.getString("contactNumber");
                // If either the name or the number from the tapped row is empty, the tap does
                // nothing.
                if (!(TextUtils.isEmpty(ContactListFragment.this.contactName)
                        || TextUtils.isEmpty(ContactListFragment.this.contactNumber))) {

                    // The stripped number replaces the field, so the bundle, the checkCustomer id
                    // and onPaymentSent all use the same form.
                    ContactListFragment.this.contactNumber = AppUtils.getInstance().stripCountryCode(ContactListFragment.this.contactNumber);
                    bundle.putString("contactName", ContactListFragment.this.contactName);
                    bundle.putString("contactNumber", ContactListFragment.this.contactNumber);
                    bundle.putString("cameFrom", "ContactListFragment");
                    // The navigator receives the bundle before the customer check is sent.
                    ContactListFragment.this.navigator.restoreState(bundle);
                    StringIdRequest stringModel = new StringIdRequest();
                    stringModel.setId(ContactListFragment.this.contactNumber);
                    ContactListFragment.this.presenter.checkCustomer(stringModel);
                }
            }

            @Override // app.listeners.BillerEventListener
            public final void onItemSelected(int i) {
            }
        });
        this.contactAdapter = contactAdapter2;
        this.binding.contactsList.setAdapter(contactAdapter2);
    }

    @Override
    public final void onPaymentSent(CustomerModel customerModel) {
        Fragment newInstance;
        String str;
        int i;
        // For a Lorsano customer, a transfer model of type "PTC" with creditor "Customer" is built
        // from the returned account data plus the stored contact number.
        if (customerModel.getIsLorsanoCustomer()) {
            PaymentTransfer sendMoneyModel = new PaymentTransfer();
            sendMoneyModel.setTransactionTypeCode("PTC");
            sendMoneyModel.setCreditorType("Customer");
            sendMoneyModel.setMobileNo(this.contactNumber);
            sendMoneyModel.setName(customerModel.getName());
            sendMoneyModel.setAccountNo(customerModel.getCustomerAccountModel().getAccountNumber());
            sendMoneyModel.setBankId(customerModel.getCustomerAccountModel().getBankId());
            sendMoneyModel.setBankName(customerModel.getCustomerAccountModel().getBankName());
            sendMoneyModel.setCustomerAccountId(customerModel.getCustomerId());
            sendMoneyModel.setIsLorsanoCustomer(customerModel.getIsLorsanoCustomer());
            sendMoneyModel.setImagePath(customerModel.getProfileImagePath());
            Bundle bundle = new Bundle();
            if (this.isRequestFlow) {
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyModel);
                newInstance = new RequestPayingToDetailsFragment();
                // The new fragment gets an empty Bundle as its arguments, and the populated bundle
                // is passed to addFragment separately.
                newInstance.setArguments(new Bundle());
                str = "RequestPayingToDetailsFragment";
                i = R.id.fragment_container;

                UiHelper.getInstance().addFragment(this.context, newInstance, str, bundle, i, true);
                return;
            }
            bundle.putString("cameFrom", "ContactListFragment");
            bundle.putParcelable("SendMoneyDetailsModel", sendMoneyModel);
            newInstance = ContactDetailsFragment.newInstance();
            str = "ContactDetailsFragment";
            i = R.id.fragment_container;

            UiHelper.getInstance().addFragment(this.context, newInstance, str, bundle, i, false);
            return;
        }
        // For a non-customer, the request flow only releases the navigator, while the send flow
        // opens AddUserDetailsFragment with the stored name and number.
        if (this.isRequestFlow) {
            this.navigator.release();
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("contactName", this.contactName);
        bundle2.putString("contactNumber", this.contactNumber);
        bundle2.putString("cameFrom", "ContactListFragment");
        AddUserDetailsFragment addUserDetailsFragment = new AddUserDetailsFragment();
        addUserDetailsFragment.setArguments(new Bundle());
        UiHelper.getInstance().addFragment(this.context, addUserDetailsFragment, "AddUserDetailsFragment", bundle2, R.id.fragment_container, false);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 700 with a non-empty result is handled, and index 0 is READ_CONTACTS;
        // 0 equals PackageManager.PERMISSION_GRANTED.
        if (iArr.length > 0 && i == 700) {
            if (iArr[0] == 0) {
                loadContacts();
                return;
            }
            this.binding.contactsList.setVisibility(View.GONE);
            this.binding.includedError.setVisibility(View.VISIBLE);
            showError(this.binding.includedError, FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
        }
    }

    /**
     * Reloads whenever the permission is held, so coming back to this fragment rebuilds the list
     * from the device contacts.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    /**
     * Empty because contact taps go to the listener given to ContactAdapter in loadContacts.
     */
    @Override
    public final void onItemClick(Bundle bundle) {
    }

    @Override
    public final void onItemSelected(int i) {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onContactSelected(Bundle bundle) {
    }

    @Override
    public final void onRequestFlowDismissed() {
    }
}
