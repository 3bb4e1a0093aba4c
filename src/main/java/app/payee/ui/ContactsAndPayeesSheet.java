/*
 * Shows two tabs in a full-height bottom sheet, one holding a contacts fragment and one a payees
 * fragment, with a single search field that filters whichever tab is showing. The cameFrom
 * argument, read in onCreate, picks the starting tab and whether the tab strip is shown, and for
 * "Request" it limits the pager to one page. Both child fragments call back through
 * PayeeStateCallback, whose restoreState and release both dismiss the sheet. The search watcher
 * reaches directly into the children's lists, adapters and bindings, so those fragments must have
 * built their views before the user types.
 */
package app.payee.ui;

import actions.BankDialogClickListener;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.databinding.SearchTabsBaseBinding;

import com.lorsano.sendandrequestmoney.ContactListFragment;
import com.lorsano.sendandrequestmoney.PayeesListFragment;
import com.lorsano.sendandrequestmoney.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.constants.Messages;

import contactinfo.ContactDetail;

import app.callbacks.ContactSelectionCallback;

import app.navigation.PayeeStateCallback;

import app.model4.Beneficiary;


import app.util.RecyclerUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public class ContactsAndPayeesSheet extends BottomSheetDialogFragment implements PayeeStateCallback {

    /**
     * Static and assigned through newInstance, so every instance shares the most recently supplied
     * listener.
     */
    public static ContactSelectionCallback sheetListener;

    public SearchTabsBaseBinding binding;
    /**
     * The pager returns these exact instances rather than creating new ones, so the search watcher
     * and the pager refer to the same fragments.
     */
    public ContactListFragment contactsFragment;
    public PayeesListFragment payeesFragment;
    public TabsPagerAdapter pagerAdapter;

    /**
     * "Contacts" and "Payees" are matched case-sensitively in onViewCreated, while
     * TabsPagerAdapter and release compare "Request" ignoring case.
     */
    public String cameFrom;

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetWithoutMargin;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments cameFrom stays null, so the pager keeps two pages and no starting tab
        // is chosen.
        if(getArguments() != null)
            cameFrom = getArguments().getString("cameFrom");

        // The children are created here with empty arguments and given this sheet as navigator, so
        // they can call restoreState and release.
        contactsFragment = new ContactListFragment();
        contactsFragment.setArguments(new Bundle());
        contactsFragment.navigator = this;

        payeesFragment = new PayeesListFragment();
        payeesFragment.setArguments(new Bundle());
        payeesFragment.navigator = this;

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (SearchTabsBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_contact_and_payees, container, false);
        return binding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener stays registered, so the sheet is re-expanded and locked on every layout
        // pass, not only the first.
        ViewTreeObserver vto = binding.getRoot().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new SheetExpandListener(this));

        // Using the child fragment manager makes both tab fragments children of this sheet.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        // view pager settings
        binding.viewPager.setOffscreenPageLimit(2);
        // Two pages is the most the adapter can report, so a limit of 2 is enough to keep both
        // tabs in memory.
        binding.viewPager.setAdapter(pagerAdapter);

        // A null or empty cameFrom skips the switch, which leaves page 0 selected and the tab
        // strip as the layout defines it.
        if(!TextUtils.isEmpty(cameFrom)) {
            switch (cameFrom) {
                case "Contacts":
                    contactsFragment.isRequestFlow = false;
                    selectTab(0);
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);
                    break;
                case "Payees":
                    contactsFragment.isRequestFlow = false;
                    selectTab(1);
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);
                    break;
                // Any other value, including "Request", takes this branch. For example, "Request"
                // marks the contacts fragment as a request flow, selects page 0 (the only page)
                // and hides the tabs and divider.
                default:
                    contactsFragment.isRequestFlow = true;
                    selectTab(0);
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
            }
        }

        // tab layout settings
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.titleText.setOnClickListener(new BankDialogClickListener(this,3));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    String input = Objects.requireNonNull(binding.searchInput.getText()).toString().trim();

                    // Only the page showing at each edit is filtered. Switching tabs does not
                    // rerun the search on the other list.
                    if(binding.viewPager.getCurrentItem() == 0) {
                        // The contacts fragment's list must be non-null here; when it is empty the
                        // edit does nothing.
                        if (!contactsFragment.contacts.isEmpty()) {
                            if (!TextUtils.isEmpty(input)) {
                                // Matching follows ContactPickerSheet: digits-only input is looked
                                // for in the first detail's getDigits(), and other input in the
                                // title, case-insensitively.
                                contactsFragment.pendingContacts = new ArrayList<>();
                                for (int i = 0; i < Objects.requireNonNull(contactsFragment.contacts).size(); i++) {
                                    if (android.text.TextUtils.isDigitsOnly(input)) {
                                        if (contactsFragment.contacts != null
                                                && contactsFragment.contacts.get(i) != null) {
                                            LinkedList<ContactDetail> contactInfo = contactsFragment.contacts.get(i).getItems();
                                            if (contactInfo != null && contactInfo.size() > 0) {
                                                if (!TextUtils.isEmpty(contactInfo.get(0).getDigits()) &&
                                                        contactInfo.get(0).getDigits().contains(input)) {
                                                    contactsFragment.pendingContacts.add(contactsFragment.contacts.get(i));
                                                }
                                            }
                                        }
                                    } else {
                                        if (contactsFragment.contacts.get(i).getTitle().contains(input) ||
                                                contactsFragment.contacts.get(i).getTitle().toLowerCase().contains(input.toLowerCase())) {
                                            contactsFragment.pendingContacts.add(contactsFragment.contacts.get(i));
                                        }
                                    }
                                }
                                // With no match, the error view keeps its last text and the retry
                                // button is hidden. The adapter only gets the empty list if it
                                // still shows rows.
                                if (contactsFragment.pendingContacts == null || contactsFragment.pendingContacts.isEmpty()) {
                                    contactsFragment.binding.includedError.setVisibility(View.VISIBLE);
                                    contactsFragment.binding.retryButton.setVisibility(View.GONE);
                                    contactsFragment.binding.contactsList.setVisibility(View.GONE);
                                    if (contactsFragment.contactAdapter != null && contactsFragment.contactAdapter.getItemCount() > 0) {
                                        contactsFragment.contactAdapter.setContacts(contactsFragment.pendingContacts);
                                    }
                                    return;
                                } else {
                                    contactsFragment.binding.includedError.setVisibility(View.GONE);
                                    contactsFragment.binding.contactsList.setVisibility(View.VISIBLE);
                                    // contactAdapter is used without a null check, so the contacts
                                    // fragment must have built its adapter once its list is
                                    // non-empty.
                                    contactsFragment.contactAdapter.setContacts(contactsFragment.pendingContacts);
                                }
                            } else {
                                // The full list replaces any earlier filtered list.
                                contactsFragment.binding.includedError.setVisibility(View.GONE);
                                contactsFragment.binding.contactsList.setVisibility(View.VISIBLE);
                                contactsFragment.contactAdapter.setContacts(contactsFragment.contacts);
                            }
                        }
                    }
                    else{
                        // filter payees by number for digit input, else by name
                        ArrayList<Beneficiary> filteredPayees = new ArrayList<>();
                        // A null payee list skips filtering. An empty one leads to the empty
                        // layout being shown.
                        if (payeesFragment.payees != null) {
                            for (int i = 0; i < payeesFragment.payees.size(); i++) {
                                // getMobileNo() and getName() must be non-null for every payee. For
                                // example, input "57" keeps the payees whose number contains "57".
                                if (TextUtils.isDigitsOnly(input)
                                        ? payeesFragment.payees.get(i).getMobileNo().contains(input)
                                        : payeesFragment.payees.get(i).getName().toLowerCase().contains(input.toLowerCase())) {
                                    filteredPayees.add(payeesFragment.payees.get(i));
                                }
                            }
                            if (!filteredPayees.isEmpty()) {
                                payeesFragment.binding.emptyLayout.setVisibility(View.GONE);
                                payeesFragment.binding.payeeRecyclerView.setVisibility(View.VISIBLE);
                                // Only a non-empty result reaches setPayees; when nothing matches,
                                // the adapter keeps its earlier rows behind the hidden list.
                                payeesFragment.payeeAdapter.setPayees(filteredPayees);
                            } else {
                                payeesFragment.binding.emptyLayout.setVisibility(View.VISIBLE);
                                // The empty-state text is set from the remote key
                                // err_payee_not_found.
                                app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_payee_not_found", payeesFragment.binding.emptyText);
                                payeesFragment.binding.payeeRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                else{

                    if(binding.viewPager.getCurrentItem() == 0) {
                        // Clearing the field before the child fragment has set up its list,
                        // binding or adapter throws; the exception is logged through RecyclerUtils
                        // instead of closing the app.
                        try {
                            if (!contactsFragment.contacts.isEmpty()) {
                                contactsFragment.binding.includedError.setVisibility(View.GONE);
                                contactsFragment.binding.contactsList.setVisibility(View.VISIBLE);
                                contactsFragment.contactAdapter.setContacts(contactsFragment.contacts);
                            }
                        } catch (Exception exception) {

                            RecyclerUtils.logException(exception);
                        }
                    }
                    else{
                        try {
                            // A cleared field puts back the payee fragment's full list.
                            if (payeesFragment.payees != null) {
                                payeesFragment.binding.emptyLayout.setVisibility(View.GONE);
                                payeesFragment.binding.payeeRecyclerView.setVisibility(View.VISIBLE);
                                payeesFragment.payeeAdapter.setPayees(payeesFragment.payees);
                            }
                        } catch (Exception exception) {

                            RecyclerUtils.logException(exception);
                        }
                    }
                }
            }
        });

    }

    /**
     * setScrollPosition moves the tab indicator with offset 0 and updates the selected tab, and
     * setCurrentItem moves the pager to the same page.
     */
    public void selectTab(int position) {
        binding.tabLayout.setScrollPosition(position, 0, true);
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * An inner class, so it reads cameFrom and the two fragment fields of the sheet that owns it.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Two pages by default; "Request" in any case gives one page, so only the contacts tab
         * exists.
         */
        public int pageCount = 2;

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
            // cameFrom is set in onCreate, which runs before onViewCreated builds this adapter, so
            // the page count sees it.
            if(cameFrom != null) {
                if(cameFrom.equalsIgnoreCase("Request")) {
                    pageCount = 1;
                }
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int pos) {
            switch (pos) {
                case 0:
                    return contactsFragment;

                case 1:
                    return payeesFragment;


            }
            // Positions past 1 return null; with at most two pages the pager does not ask for
            // them.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Messages.tabTitles must have at least as many entries as pageCount.
            return Messages.tabTitles[position];
        }
    }

    /**
     * The listener is stored in the static field through the instance reference, so it replaces
     * the one used by any other sheet. cameFrom stays null unless the caller puts it into the
     * returned arguments before the sheet is created.
     */
    public static ContactsAndPayeesSheet newInstance(ContactSelectionCallback sheetListener){
        ContactsAndPayeesSheet instance = new ContactsAndPayeesSheet();
        instance.sheetListener = sheetListener;
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // The bundle is ignored; any restore request from a child just closes the sheet.
        dismiss();
    }

    @Override
    public void release(){
        dismiss();
        // For a request flow the listener is told after the dismiss call, so sheetListener must be
        // set in that case.
        if ("Request".equalsIgnoreCase(cameFrom)) {
            sheetListener.onRequestFlowDismissed();
        }
    }

}
