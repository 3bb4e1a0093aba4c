/*
 * Shows the session's selected biller (name and logo) with a text field for an alias, and sends a
 * request to CustomerAPI/Biller/AddFavBiller to save that biller as a favourite. AliasTextWatcher
 * copies each edit into alias and calls isAliasValid. isAliasValid sets the error text in tvFourth
 * and decides whether btnFirst is enabled. The request goes through the MultiStatusResponseHandler
 * built in onViewCreated, the same step that attaches the click listeners. btnSecond and
 * hideProgress both clear the fragment stack and show HomeFragment. onFavouriteAdded shows a
 * confirmation dialog whose texts come from Remote Config.
 */
package app.billdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Objects;

import app.sendmoney.otp.ServiceCallbacks;
import app.navigation.ProgressHandler;
import app.api.ApiCallbacks;
import app.session.SessionManager;
import app.network.RequestBuilder;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.main.AppUtils;
import app.ui.listeners.FocusChangeListener;
import app.presenter.MultiStatusResponseHandler;
import app.model2.BillerFavorite;
import app.databinding2.AbstractEditBinding;
import app.biller.NavigationCallback;
import app.analytics.Analytics;
import app.base2.CoreFragment;

public class AddToFavouriteFragment extends CoreFragment implements View.OnClickListener, ProgressHandler, NavigationCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * Latest text of etOtp, written by AliasTextWatcher on each change. It is null until the first
     * edit, and isAliasValid treats null as empty.
     */
    public String alias;
    /**
     * Set in onCreateView. Every other method reaches the views through it, so none of them may
     * run before the layout is inflated.
     */
    public AbstractEditBinding binding;
    /**
     * Kept from onAttach for fragment-stack calls and the dialog; onResume skips toolbar setup
     * while it is null.
     */
    public Context context;
    /**
     * Created in onViewCreated with this fragment as its callback target; onClick sends the add
     * request through it.
     */
    public MultiStatusResponseHandler presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (AbstractEditBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_to_favourite, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Needs selectedBillerModel already in the session; if it is null this line throws.
        this.binding.tvFirst.setText(SessionManager.getInstance().selectedBillerModel.getName());
        this.binding.btnSecond.setOnClickListener(this);
        this.binding.btnFirst.setOnClickListener(this);
        ImageUtils.getInstance().loadPathInto(SessionManager.getInstance().selectedBillerModel.getBillerLogoPath(), this.binding.ivImage);
        // Each keystroke updates alias and re-validates it, which enables or disables btnFirst.
        this.binding.etOtp.addTextChangedListener(new AliasTextWatcher(this));
        this.binding.etOtp.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        this.presenter = new MultiStatusResponseHandler(this, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_add_to_favourite"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    /**
     * Checks run in order: empty, rejected by AppUtils.isValidName, then a length of 100 or more.
     * The first check that fails shows its message in tvFourth and returns false. Example: "Home"
     * (4 chars) that passes isValidName makes tvFourth INVISIBLE, keeping its layout space, and
     * returns true; a 100-char name fails the third check.
     */
    public boolean isAliasValid() {
        TextView textView;
        FirebaseRemoteConfig instance;
        String str;
        if (TextUtils.isEmpty(this.alias)) {
            this.binding.tvFourth.setVisibility(View.VISIBLE);
            textView = this.binding.tvFourth;
            instance = FirebaseRemoteConfig.getInstance();
            str = "err_enter_alias_name";
        } else if (!AppUtils.getInstance().isValidName(this.alias)) {
            this.binding.tvFourth.setVisibility(View.VISIBLE);
            textView = this.binding.tvFourth;
            instance = FirebaseRemoteConfig.getInstance();
            str = "err_enter_valid_name";
        } else if (this.alias.length() >= 100) {
            this.binding.tvFourth.setVisibility(View.VISIBLE);
            // The length branch sets its text through ServiceCallbacks and returns at once,
            // skipping the shared tail below.
            ServiceCallbacks.setRemoteText("err_name_limit", this.binding.tvFourth);
            return false;
        } else {
            this.binding.tvFourth.setVisibility(View.INVISIBLE);
            return true;
        }
        // Shared tail for the first two branches: it looks up the chosen Remote Config key and
        // shows that message.
        textView.setText(instance.getString(str));
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view == this.binding.btnSecond) {
            UiHelper.getInstance().clearFragmentStack(this.context);
            Analytics.instance.showFragment("CoreLayer", "app", this, "HomeFragment");
        } else if (view == this.binding.btnFirst && isAliasValid()) {
            MultiStatusResponseHandler multiStatusResponseHandler = this.presenter;
            BillerFavorite billerFavorit = new BillerFavorite();
            billerFavorit.setCustomerId(SessionManager.getInstance().customerProfile.getCustomerId());
            billerFavorit.setBillerId(SessionManager.getInstance().selectedBillerModel.getBillerId());
            billerFavorit.setCustomerBillerFavoriteId(0L);
            // Reads the field text directly rather than alias. requireNonNull throws if getText
            // returns null.
            billerFavorit.setAliasName(Objects.requireNonNull(this.binding.etOtp.getText()).toString());
            // Field ids and values are attached only when the biller type is non-empty and
            // differs, ignoring case, from the Remote Config value biller_type_government.
            // Otherwise both are left unset.
            if (!TextUtils.isEmpty(SessionManager.getInstance().selectedBillerModel.getBillerType()) && !SessionManager.getInstance().selectedBillerModel.getBillerType().equalsIgnoreCase(FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
                StringBuilder sb = new StringBuilder();
                // Joins the getFiledId of each session billerField with commas and cuts the
                // trailing comma. Ids 5 and 7 give "5,7"; an empty list gives "".
                for (int i = 0; i < SessionManager.getInstance().billerFields.size(); i++) {
                    sb.append(SessionManager.getInstance().billerFields.get(i).getFiledId());
                    sb.append(",");
                }
                billerFavorit.setFieldIds(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                StringBuilder sb2 = new StringBuilder();
                // Values are joined in the same order as the ids, so the i-th value pairs with the
                // i-th id.
                for (int i2 = 0; i2 < SessionManager.getInstance().billerFields.size(); i2++) {
                    sb2.append(SessionManager.getInstance().billerFields.get(i2).getFieldValue());
                    sb2.append(",");
                }
                billerFavorit.setFieldValue(sb2.length() > 0 ? sb2.substring(0, sb2.length() - 1) : "");
            }
            billerFavorit.enable();
            // Serialises the model with Gson, wraps it through RequestBuilder, and sends it with
            // the session auth token.
            multiStatusResponseHandler.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(billerFavorit), "CustomerAPI/Biller/AddFavBiller"), 48, "CustomerAPI/Biller/AddFavBiller", BillerFavorite.class, ApiCallbacks.authToken);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Ends the flow the same way btnSecond does: clears the fragment stack and shows
        // HomeFragment.
        UiHelper.getInstance().clearFragmentStack(this.context);
        Analytics.instance.showFragment("CoreLayer", "app", this, "HomeFragment");
    }

    @Override
    public void onFavouriteAdded() {
        // Message and button text come from Remote Config, and this fragment is passed in as the
        // dialog listener.
        showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("msg_biller_added_to_favourite"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", this);
    }

    @Override
    public void onFavouriteDismissed() {
    }
}
