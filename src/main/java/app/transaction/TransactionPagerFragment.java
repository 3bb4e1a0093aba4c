/*
 * Hosts a three-page transaction list (pages 0, 1 and 2 backed by AllTransactionFragment,
 * CreditedTransactionFragment and DebitedTransactionFragment) and drives what each page loads.
 * Page changes, the filter sheet and a two-step date picker all route through selectedTab to
 * reload only the visible page from page 1. The date label and filter label in the header are
 * shared by all pages, while each page fragment keeps its own startDate, endDate and status. The
 * second header icon runs a chain of profile checks whose outcome is remembered in selectBankFlow,
 * and hideProgress uses it to decide which screen to open.
 */
package app.transaction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.CoreFragment;
import app.databinding2.AbstractTabsBinding;
import app.home.NotificationsFragment;
import app.navigation.ProgressHandler;
import app.transaction.AllTransactionFragment;
import app.transaction.CreditedTransactionFragment;
import app.transaction.DebitedTransactionFragment;
import app.transaction.SetTransactionLimitFragment;
import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.session.SessionManager;
import app.constants.DateFormatPattern;
import app.constants.Messages;
import app.main.AppUtils;
import app.main.DatePickerFragment;
import app.main.UiHelper;
import app.filter.FilterCallback;
import app.logging.CrashReporter;
import app.util.DateFormatter;
import ui.sheet.TransactionFilterSheet;
import app.analytics.Analytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TransactionPagerFragment extends CoreFragment implements View.OnClickListener, FilterCallback, DatePickerFragment.DateSelectionListener, ViewPager.OnPageChangeListener, ProgressHandler {

    public View rootView;
    public AbstractTabsBinding binding;
    public TransactionPagerAdapter pagerAdapter;
    public AllTransactionFragment successFragment;
    public CreditedTransactionFragment pendingFragment;
    public DebitedTransactionFragment failedFragment;
    /**
     * Index of the visible page, kept in sync by onPageSelected; onFilterSelected and
     * onDateSelected use it to pick which page fragment to reload.
     */
    public int selectedTab = 0;
    /**
     * Counts date picks since the range label was tapped: 0 before any pick, 1 after the from
     * date, 2 after the to date.
     */
    public int dateStep;
    /**
     * Range shown in the header; set to the last 30 days on every page change, or by the two
     * picker steps.
     */
    public String fromDate, toDate;
    /**
     * Set by the second icon's checks and read later by hideProgress: it stays true on the no-bank
     * path and is cleared on the out-of-range limit path.
     */
    public boolean selectBankFlow;

    public Context context;

    /**
     * Serves the three fields as pages and, through instantiateItem, writes back whichever
     * fragment instance the pager actually attaches.
     */
    public class TransactionPagerAdapter extends FragmentStatePagerAdapter {
        public TransactionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // getCount fixes positions to 0 to 2, so the null return is not reached by the pager.
            switch(pos) {
                case 0: return successFragment;
                case 1: return pendingFragment;
                case 2: return failedFragment;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            // A restored page replaces the field, so the fields match the attached pages.
            Fragment fragment = (Fragment) super.instantiateItem(container, pos);
            switch(pos) {
                case 0: successFragment = (AllTransactionFragment) fragment; break;
                case 1: pendingFragment = (CreditedTransactionFragment) fragment; break;
                case 2: failedFragment = (DebitedTransactionFragment) fragment; break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Indexes TAB_TITLES by page position, so that array needs at least three entries.
            return Messages.TAB_TITLES[pos];
        }
    }

    public TransactionPagerFragment() { }

    public static TransactionPagerFragment newInstance() {
        TransactionPagerFragment fragment = new TransactionPagerFragment();
        Bundle args = new Bundle();
        // The bundle is empty, and onCreate reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_pager, container, false);
            rootView = binding.getRoot();

            successFragment = new AllTransactionFragment();
            successFragment.setArguments(new Bundle());

            pendingFragment = new CreditedTransactionFragment();
            pendingFragment.setArguments(new Bundle());

            failedFragment = new DebitedTransactionFragment();
            failedFragment.setArguments(new Bundle());

            pagerAdapter = new TransactionPagerAdapter(getChildFragmentManager());
            // With three pages, a limit of two on each side keeps every page attached whichever is
            // visible, so all three fields keep pointing at live fragments.
            binding.viewPager.setOffscreenPageLimit(2);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(this);

            binding.tabLayout.setupWithViewPager(binding.viewPager);

            binding.ivFirst.setOnClickListener(this);
            binding.ivSecond.setOnClickListener(this);
            binding.tvThird.setOnClickListener(this);
            binding.tvFirst.setOnClickListener(this);
            // Must run after binding is set, since it writes the range label into it.
            setDefaultDateRange();
        }

        return rootView;
    }

    /**
     * Builds a range from exactly 30 days before now up to now; Calendar.add carries across month
     * and year boundaries. Both ends use the same pattern, then are shortened for the header
     * label.
     */
    public void setDefaultDateRange() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -30);
        Date date = cal.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue());
        fromDate = format1.format(date);
        cal = Calendar.getInstance();
        date = cal.getTime();
        SimpleDateFormat format2 = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue(), Locale.getDefault());
        toDate = format2.format(date);
        binding.tvFirst.setText(String.format("%s to %s",
                AppUtils.getInstance().formatShortDate(fromDate),
                AppUtils.getInstance().formatShortDate(toDate)));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        selectedTab = i;
        setDefaultDateRange();
        binding.tvThird.setText("All");
        if(i == 0) {
            // Null checks guard the case where the page fragments have not been created yet.
            if(successFragment != null)
                successFragment.loadTransactions(1, "ALL", fromDate, toDate);
        }
        else if(i == 1) {
            if(pendingFragment != null)
                pendingFragment.loadTransactions(1, "ALL", fromDate, toDate);
        }
        else {
            if(failedFragment != null)
                failedFragment.loadTransactions(1, "ALL", fromDate, toDate);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // The range is reset in onPageSelected only when the tab actually changes.
    }

    @Override
    public void onClick(View v) {

        // Clicks are told apart by comparing the view against the four bound header views.
        if(v == binding.ivFirst) {
            Fragment fragment = new NotificationsFragment();
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(context, fragment,
                    "NotificationsFragment", new Bundle(), R.id.fragment_container, true);
        }
        else if(v == binding.ivSecond) {

            // Assumed true up front; only the limit-out-of-range branch clears it, so hideProgress
            // opens the limit screen after that dialog and the bank selection screen after the
            // no-bank dialog.
            selectBankFlow = true;
            boolean show = false;
            // The scan screen is opened only when the document is verified, at least one account
            // exists and the amount is in range; each failed check shows its own message or dialog
            // instead.
            if(SessionManager.getInstance().customerProfile.getDocumentVerified()) {

                if(!SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                    if(isAmountInRange()) {
                        show = true;
                    }
                    else {

                        selectBankFlow = false;
                        // This fragment is passed as the last argument of showDialog, alongside
                        // the remote-config texts for the message and the two buttons.
                        showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"), true,
                        FirebaseRemoteConfig.getInstance().getString("btn_set"),
                        FirebaseRemoteConfig.getInstance().getString("btn_cancel"), this);
                    }
                }
                else {
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true,
                        FirebaseRemoteConfig.getInstance().getString("btn_link_bank"),
                        FirebaseRemoteConfig.getInstance().getString("btn_later"), this);
                }
            }
            else {
                showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
            }
            if(show)
                Analytics.instance.showFragment("app", "SendAndRequestMoney", this, "ScanFragment");
        }
        else if(v == binding.tvThird) {
            // The sheet reports back through a static callback, so it must be set before the sheet
            // is shown; the current label is passed so the sheet can mark the active filter.
            TransactionFilterSheet.callback = this;
            TransactionFilterSheet filterSheet = new TransactionFilterSheet();
            filterSheet.setArguments(new Bundle());
            Bundle args = new Bundle();
            args.putString("selectedFilter", binding.tvThird.getText().toString());
            UiHelper.getInstance().showBottomSheet(context, filterSheet, "AllTransactionBottomSheetFragment", args);
        }
        else if(v == binding.tvFirst) {
            // Restarts the two-step pick: the first onDateSelected stores the from date and
            // reopens the picker for the to date.
            dateStep = 0;
            showDatePicker();
            UiHelper.getInstance().showToast(context, "Select from date");
        }
    }

    public void showDatePicker() {
        // Formats the current time with the pattern and parses it back, which drops any fields the
        // pattern does not hold, then opens the picker at that date with this fragment as its
        // listener.
        Date date = DateFormatter.getInstance().parseDate(DateFormatter.getInstance().getDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue()).format(Calendar.getInstance().getTime()), DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue());
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATE", date);
        bundle.putInt("DATE_RANGE", 0);
        fragment.setArguments(bundle);
        fragment.listener = this;
        fragment.show(requireActivity().getSupportFragmentManager(), "DatePicker");
    }

    @Override
    public void onFilterSelected(String status) {
        String text = "";
        // Unknown statuses show the All label, but the raw status is still stored and sent to the
        // load.
        switch (status) {
            case "SUCCESS":
                text = "Successful";
                break;
            case "PENDING":
                text = "Pending";
                break;
            case "FAILED":
                text = "Failed";
                break;
            default:
                text = "All";
                break;
        }
        binding.tvThird.setText(text);
        // The reload keeps the tab's stored range, so a filter applies within the range last
        // chosen for that tab and resets paging to 1.
        if(selectedTab == 0) {
            if(successFragment != null) {
                successFragment.currentPage = 1;
                successFragment.status = status;
                successFragment.loadTransactions(1, status, successFragment.startDate, successFragment.endDate);
            }
        }
        else if(selectedTab == 1) {
            if(pendingFragment != null) {
                pendingFragment.currentPage = 1;
                pendingFragment.status = status;
                pendingFragment.loadTransactions(1, status, pendingFragment.startDate, pendingFragment.endDate);
            }
        }
        else {
            if(failedFragment != null) {
                failedFragment.currentPage = 1;
                failedFragment.status = status;
                failedFragment.loadTransactions(1, status, failedFragment.startDate, failedFragment.endDate);
            }
        }
    }

    @Override
    public void onDateSelected(String date) {

        // Calls after the second pick raise dateStep past 2 and are ignored until the range label
        // is tapped again.
        dateStep++;
        if(dateStep == 1) {
            fromDate = date;
            showDatePicker();
            UiHelper.getInstance().showToast(context, "Select to date");
        }
        else if(dateStep == 2) {
            toDate = date;

            // Parses both picks as year-month-day in the US locale so the day difference does not
            // depend on the device locale.
            DateFormat format = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DD.getShortValue(), Locale.US);
            float days;
            try {
                Date from = format.parse(fromDate);
                Date to = format.parse(toDate);
                Calendar fromCal = Calendar.getInstance();
                if (from != null) {
                    fromCal.setTime(from);
                }
                Calendar toCal = Calendar.getInstance();
                if (to != null) {
                    toCal.setTime(to);
                }
                // 86,400,000 milliseconds per day
                days = (toCal.getTimeInMillis() - fromCal.getTimeInMillis()) / 8.64E07F;
            } catch (ParseException e) {
                CrashReporter.getInstance().log(e.getMessage());
                // A parse failure is logged and treated as a zero-day range, so the picks are
                // still applied below.
                days = 0.0F;
            }
            // The cast truncates toward zero, so only a difference of at least one full day
            // backwards is rejected; a rejected range leaves fromDate and toDate holding the new
            // picks while the label and list keep the old range.
            if((int) days < 0) {
                UiHelper.getInstance().showSnackbar(context, getView(), "Please select valid date");
            }
            else {
                binding.tvFirst.setText(String.format("%s to %s", AppUtils.getInstance().formatShortDate(fromDate), AppUtils.getInstance().formatShortDate(toDate)));

                if(selectedTab == 0) {
                    if(successFragment != null) {
                        successFragment.currentPage = 1;
                        // Saving the range on the tab lets a later onFilterSelected reload with
                        // these dates.
                        successFragment.startDate = fromDate;
                        successFragment.endDate = toDate;
                        // Keeps the tab's current status, so a date change keeps the active
                        // filter.
                        successFragment.loadTransactions(1, successFragment.status, fromDate, toDate);
                    }
                }
                else if(selectedTab == 1) {
                    if(pendingFragment != null) {
                        pendingFragment.currentPage = 1;
                        pendingFragment.startDate = fromDate;
                        pendingFragment.endDate = toDate;
                        pendingFragment.loadTransactions(1, pendingFragment.status, fromDate, toDate);
                    }
                }
                else {
                    if(failedFragment != null) {
                        failedFragment.currentPage = 1;
                        failedFragment.startDate = fromDate;
                        failedFragment.endDate = toDate;
                        failedFragment.loadTransactions(1, failedFragment.status, fromDate, toDate);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the UiHelper and dialog calls, which all take this context rather than
        // requireContext.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar setup runs only once a context has been attached: next button shown, back button
        // and header hidden.
        if(context != null) {
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setNextVisible(true);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Opens bank selection or the transaction limit screen depending on which path the last
        // second-icon click took.
        if(selectBankFlow)
            UiHelper.getInstance().addFragment(context, SelectBankFragment.newInstance(), "SelectBankFragment", new Bundle(), R.id.fragment_container, true);
        else
            UiHelper.getInstance().addFragment(context, SetTransactionLimitFragment.newInstance(), "TransactionLimitFragment", new Bundle(), R.id.fragment_container, true);
    }
}
