/*
 * Shows a contact screen with two tappable entries: a call-center line and the contact email taken
 * from the session's app settings. A tap on the call entry dials the settings' contact number. A
 * tap on the email entry opens ContactUsFilterSheet, which reports the chosen value back through
 * onFilterSelected, where it becomes the subject of an email compose intent. SessionManager
 * appSettings must be loaded both before the view is created and before any tap.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.databinding2.AbstractContactInfoBinding;
import app.filter.FilterCallback;
import app.main.AppUtils;
import app.main.UiHelper;
import app.session.SessionManager;
import ui.sheet.ContactUsFilterSheet;

public class ContactUsFragment extends CoreFragment implements View.OnClickListener, FilterCallback {
    /**
     * Set in onAttach. onResume uses it as a guard, and the dial, sheet and snackbar calls pass it
     * to UiHelper.
     */
    public Context context;
    public AbstractContactInfoBinding binding;

    public static ContactUsFragment newInstance() {
        ContactUsFragment contactusFragment = new ContactUsFragment();
        // An empty bundle is set so that getArguments() returns a non-null value.
        contactusFragment.setArguments(new Bundle());
        return contactusFragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractContactInfoBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String htmlText1 = "Call center";
        // Html.fromHtml renders the <u> tags, so the label shows underlined.
        binding.tvSecond.setText(Html.fromHtml(
                underlineHtml(htmlText1)
        ));

        // SessionManager appSettings must be set before this view is created.
        String htmlText2 = SessionManager.getInstance().appSettings.getContactUsEmail();
        binding.tvFirst.setText(Html.fromHtml(
                underlineHtml(htmlText2)
        ));
        // The row and its text view each get the listener, and onClick treats them the same, so a
        // tap anywhere on an entry works.
        binding.llSecond.setOnClickListener(this);
        binding.tvSecond.setOnClickListener(this);
        binding.llFirst.setOnClickListener(this);
        binding.tvFirst.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_contactus"), true, false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsLight(getActivity(), getView());
            Analytics.instance.setHeaderVisible(false);
        }
    }

    public final String underlineHtml(String htmlText) {
        // For example, "Call center" becomes "<u>Call center</u>". The text is inserted unchanged.
        return "<u>" + htmlText + "</u>";
    }

    @Override
    public final void onClick(View view) {
        // The checks are independent ifs, but a view matches only one of them, so each tap
        // triggers a single action.
        if (view == binding.llSecond) {
            AppUtils.getInstance().dialNumber(context, SessionManager.getInstance().appSettings.getContactUsNumber());
        }
        if (view == binding.tvSecond) {
            AppUtils.getInstance().dialNumber(context, SessionManager.getInstance().appSettings.getContactUsNumber());
        }
        if (view == binding.llFirst) {
            // The sheet reports through this static callback, so only the fragment assigned last
            // receives onFilterSelected.
            ContactUsFilterSheet.callback = this;
            ContactUsFilterSheet bottomSheetFragment = new ContactUsFilterSheet();
            bottomSheetFragment.setArguments(new Bundle());
            // A new sheet instance is created on every tap, and it is shown under the tag
            // "AllTransactionBottomSheetFragment".
            UiHelper.getInstance().showBottomSheet(context, bottomSheetFragment,
                    "AllTransactionBottomSheetFragment", new Bundle());

        }
        if (view == binding.tvFirst) {
            ContactUsFilterSheet.callback = this;
            ContactUsFilterSheet bottomSheetFragment = new ContactUsFilterSheet();
            bottomSheetFragment.setArguments(new Bundle());
            UiHelper.getInstance().showBottomSheet(context, bottomSheetFragment,
                    "AllTransactionBottomSheetFragment", new Bundle());

        }
    }

    @Override
    public final void onFilterSelected(String emailId) {
        // ACTION_SENDTO with a bare "mailto:" URI targets email apps, and the fixed recipient is
        // supplied through EXTRA_EMAIL.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                "support@contact.example"
        });
        // The value picked in the sheet becomes the subject, not the recipient, and the body is
        // left empty.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailId);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            // If startActivity throws ActivityNotFoundException, a snackbar is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Send email"));
        } catch (ActivityNotFoundException ex) {
            UiHelper.getInstance().showSnackbar(context, binding.getRoot(), "Something went wrong..");
        }
    }
}
