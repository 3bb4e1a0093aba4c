/*
 * Shows the device contacts that have a phone number in a bottom sheet, lets the user narrow them
 * by typing, and hands the tapped contact to a static callback before closing. Contacts are read
 * only while READ_CONTACTS is granted. onViewCreated, onResume and the retry button each check the
 * permission, and the permission result either loads the list or shows the permission message.
 * loadContacts replaces the contact list and, when the loader returns items, builds a new adapter.
 * The search watcher then swaps that adapter's data between the full list and a filtered copy, and
 * each path sets the visibility of the list, the error view and the retry button itself.
 */
package app.payee.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import actions.OnboardingClickListener;

import adapters.ContactAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ContactSearchBaseBinding;

import app.main.AppUtils;

import app.model.ContentHolder;

import com.lorsano.sendandrequestmoney.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import contactinfo.ContactDetail;

import loader.ContactLoader;

import app.listeners.BillerEventListener;
import app.callbacks.ContactSelectionCallback;

import androidx.core.content.ContextCompat;

import app.util.RecyclerUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public class ContactPickerSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Static, so every instance shares it and it outlives any single sheet. It must be set before
     * a contact is tapped, because onItemClick calls it with no null check.
     */
    public static ContactSelectionCallback listener;

    public ContactSearchBaseBinding binding;

    /**
     * Holds only the contacts whose first detail has a number. Each loadContacts call replaces it;
     * the search watcher reads it but never changes it.
     */
    public ArrayList<ContentHolder> contacts;
    /**
     * Rebuilt on every search edit that has non-blank input.
     */
    public ArrayList<ContentHolder> filteredContacts;
    /**
     * Has one flag per loader item, at the same index: "false" means keep the item and "true"
     * means drop it.
     */
    public ArrayList<String> contactFlags;
    /**
     * Set from the tapped row's bundle. The number is kept after it has gone through
     * stripCountryCode.
     */
    public String contactName;
    public String contactNumber;
    public ContactAdapter adapter;
    /**
     * Captured in onAttach and used for permission checks, toasts and the adapter, so it is null
     * until the sheet is attached.
     */
    public Context context;

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogThemeContacts;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Every other method reads the binding field, so none of them may run before this inflate.
        binding = (ContactSearchBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_contacts, container, false);
        return binding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The check is repeated on each resume, so a permission granted in Settings while the
        // sheet was paused loads the contacts on return. A granted permission reloads the list on
        // every resume.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }


    @Override
    public void onClick(View v) {
        // The retry button is the only view that registers this class as its click listener.
        if (v == binding.retryButton) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
            if (hasPermission) {
                loadContacts();
            } else {
                String[] perms = new String[]{Manifest.permission.READ_CONTACTS};
                // The request code 700 must match the one tested in onRequestPermissionsResult, or
                // the answer is ignored.
                requestPermissions(perms, 700);
                // The toast text comes from the remote config key msg_permission_allow.
                Toast.makeText(context, FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starting with empty lists lets the search watcher call contacts.isEmpty() safely even
        // when permission was never granted; loadContacts replaces them.
        contacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
        binding.retryButton.setOnClickListener(this);
        boolean hasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            // With permission granted, onResume itself calls loadContacts, so this path runs the
            // loader twice in a row. Each run replaces contacts and the adapter, so the last one
            // is what shows.
            onResume();
            loadContacts();
        } else {
            String[] perms = new String[]{Manifest.permission.READ_CONTACTS};
            this.requestPermissions(perms, 700);
        }

        binding.contactList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.contactList.setLayoutManager(linearLayoutManager);
        RecyclerUtils.setupRecyclerView(binding.contactList);
        binding.titleText.setOnClickListener(new OnboardingClickListener(this,3));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s)) {
                    // The text is read again and trimmed, so input made only of spaces is empty
                    // here and falls to the branch that restores the full list.
                    String input = Objects.requireNonNull(binding.searchInput.getText()).toString().trim();
                    if(!contacts.isEmpty()) {
                        if (!TextUtils.isEmpty(input)) {
                            filteredContacts = new ArrayList<>();
                            for (int i = 0; i < Objects.requireNonNull(contacts).size(); i++) {
                                // Digits-only input matches against the first contact detail's
                                // getDigits(); other details are not searched. For example, "98"
                                // keeps a contact whose first digits are "0981234".
                                if (android.text.TextUtils.isDigitsOnly(input)) {
                                    if (contacts != null && contacts.get(i) != null) {
                                        LinkedList<ContactDetail> contactInfo = contacts.get(i).getItems();
                                        if (contactInfo != null && contactInfo.size() > 0) {
                                            if (!TextUtils.isEmpty(contactInfo.get(0).getDigits()) &&
                                                    contactInfo.get(0).getDigits().contains(input)) {
                                                filteredContacts.add(contacts.get(i));
                                            }
                                        }
                                    }
                                } else {
                                    // The first test is case-sensitive and the second lower-cases
                                    // both sides, so any case-insensitive match passes; "ann"
                                    // keeps "Joanna". getTitle() must not be null.
                                    if (contacts.get(i).getTitle().contains(input) ||
                                            contacts.get(i).getTitle().toLowerCase().contains(input.toLowerCase())) {
                                        filteredContacts.add(contacts.get(i));
                                    }
                                }
                            }
                            // When nothing matches, the error view is shown with whatever text it
                            // last held, and the retry button is hidden. The adapter gets the
                            // empty list only if it still has rows, so the empty list is pushed
                            // once and later edits skip it.
                            if (filteredContacts == null || filteredContacts.isEmpty()) {
                                binding.errorView.setVisibility(View.VISIBLE);
                                binding.retryButton.setVisibility(View.GONE);
                                binding.contactList.setVisibility(View.GONE);
                                if (adapter != null && adapter.getItemCount() > 0) {
                                    adapter.setContacts(filteredContacts);
                                }
                                return;
                            } else {
                                binding.errorView.setVisibility(View.GONE);
                                binding.contactList.setVisibility(View.VISIBLE);
                                // contacts being non-empty means loadContacts found items and
                                // created the adapter, so it is non-null here.
                                adapter.setContacts(filteredContacts);
                            }
                        } else {
                            // Non-blank editor text that trims to empty restores the unfiltered
                            // list.
                            binding.errorView.setVisibility(View.GONE);
                            binding.contactList.setVisibility(View.VISIBLE);
                            adapter.setContacts(contacts);
                        }
                    }
                }

                else{
                    // A cleared field restores the full list, but only once contacts have loaded.
                    if(!contacts.isEmpty()) {
                        binding.errorView.setVisibility(View.GONE);
                        binding.contactList.setVisibility(View.VISIBLE);
                        adapter.setContacts(contacts);
                    }
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only answers to request 700 are handled. An empty results array, which comes from a
        // cancelled request, leaves the screen unchanged. Index 0 is READ_CONTACTS, the only
        // permission requested.
        if (grantResults.length > 0 && (requestCode == 700)) {
            boolean permissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (permissionGranted) {
                loadContacts();
            } else {
                showContactsError();
            }
        }
    }

    /**
     * The message goes into the tvErrorMessage child only when the string is non-empty and that
     * child exists; otherwise the earlier text stays. A non-null view is made visible in every
     * case.
     */
    public void showError(View view, String errorString) {
        if (view != null) {
            if (!TextUtils.isEmpty(errorString)) {
                AppCompatTextView errorView = view.findViewById(R.id.tvErrorMessage);
                if (errorView != null) {
                    errorView.setText(errorString);
                }
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    public void loadContacts() {

        if (getActivity() != null) {
            // The returned list is used as soon as load returns, and a null result is treated like
            // an empty one.
            ArrayList<ContentHolder> items = new ContactLoader(getActivity()).load();
            // Both lists start fresh on each call, so a reload replaces the earlier entries
            // instead of adding to them.
            contacts = new ArrayList<>();
            contactFlags = new ArrayList<>();

            if (items != null && !items.isEmpty()) {
                // "false" marks contacts whose first detail has a number; only those are listed
                for(int i = 0; i < items.size(); i++){
                    LinkedList<ContactDetail> contactDetails = (items.get(i).getItems());
                    if(contactDetails != null && !contactDetails.isEmpty() &&
                            !TextUtils.isEmpty(contactDetails.getFirst().getNumber())){
                        contactFlags.add("false");
                    }
                    else{
                        contactFlags.add("true");
                    }
                }
                // The second pass keeps the items flagged "false". For loader items [A with a
                // number, B without, C with], the flags are [false, true, false] and contacts
                // becomes [A, C].
                for(int j = 0; j < items.size(); j++){
                    if(contactFlags.get(j).equals("false"))
                        contacts.add(items.get(j));
                }
                binding.contactList.setVisibility(View.VISIBLE);
                binding.errorView.setVisibility(View.GONE);
                // Each load builds a new adapter over the kept contacts, and its click handler
                // below closes the sheet once it has reported a selection.
                adapter = new ContactAdapter(context, contacts, new BillerEventListener() {
                    @Override
                    public void onItemClick(Bundle bundle) {
                        // The adapter's bundle must carry contactName and contactNumber. If either
                        // is empty the tap is ignored and the sheet stays open.
                        contactName = bundle.getString("contactName");
                        contactNumber = bundle.getString("contactNumber");
                        if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactNumber)) {
                            // The number passed on is the one returned by stripCountryCode. It is
                            // written back into the same bundle along with the name and a cameFrom
                            // tag.
                            contactNumber = AppUtils.getInstance().stripCountryCode(contactNumber);
                            bundle.putString("contactName", contactName);
                            bundle.putString("contactNumber", contactNumber);
                            bundle.putString("cameFrom", "ContactListFragment");
                            // The callback runs before dismiss. If the listener is null this
                            // throws and the sheet stays open.
                            listener.onContactSelected(bundle);
                            dismiss();
                        }
                    }

                    @Override
                    public void onItemSelected(int position){
                        // Do Nothing.
                    }
                });
                binding.contactList.setAdapter(adapter);

            } else {
                // A null or empty loader result leaves contacts as the new empty list, so later
                // search edits change nothing.
                binding.contactList.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.VISIBLE);
                showError(binding.errorView,
                        FirebaseRemoteConfig.getInstance().getString("err_contacts_not_found"));
            }


        }
    }

    /**
     * Used when permission is denied. The message goes into errorView, which is shown.
     */
    private void showContactsError() {
        // Uses the same remote config key as the toast shown on retry without permission.
        String error = FirebaseRemoteConfig.getInstance().getString("msg_permission_allow");
        binding.contactList.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        showError(binding.errorView, error);
    }
}
