/*
 * Routes network callbacks for several screens through one presenter, choosing the handling by the
 * kind value fixed at construction. Kind 0 works with a LoginFragment, 1 with FaqDetailsFragment,
 * 2 and 3 with the HomeFragment news and offer banners, 4 with RechargeFragment and 5 with
 * ResetMpinFragment. Any other kind handles the document upload sent by uploadDocuments. Each
 * branch casts host to the types its screen needs, so a host that does not match its kind throws
 * ClassCastException. Server status strings become retry, session-error, inline-error or message
 * calls, and unmatched cases fall back to the superclass.
 */
package app.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.MpinResetSuccessFragment;
import com.lorsano.onboarding.ResetMpinFragment;
import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.adapter.OffersAdapter;
import analytics.AnalyticsKey;
import app.base2.CoreFragment;
import app.biller.CancelListener;
import app.biller.CloseCallback;
import app.biller.DismissListener;
import app.biller.JobListener;
import app.biller.NoticeListener;
import app.biller.PaymentListener;
import app.biller.UserListener;
import app.bottomsheet.RechargeBottomSheet;
import app.api.ApiCallbacks;
import app.home.FaqDetailsFragment;
import app.home.HomeFragment;
import app.home.OffersAutoScroller;
import app.home.PromoAutoScroller;
import app.main.UiHelper;
import app.constants.Messages;
import app.model2.CustomerRegistration;
import app.model2.KeyValueDouble;
import app.model4.ArticleModel;
import app.model4.CustomerProfile;
import app.model4.FaqResponse;
import app.model4.NewsList;
import app.model4.Offer;
import app.model4.OfferResponse;
import app.model4.SimInfo;
import app.network.JsonRequest;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import recharge.RechargePacksFragment;
import recharge.RechargeFragment;
import app.request.RequestPresenter;
import app.request.RequestView;
import app.response.EmptyResponse;
import com.android.volley.VolleyError;

public final class ResponseRouter extends RequestPresenter {
    /**
     * Selects the branch in every callback. Values 0 to 5 have their own handling, and any other
     * value takes the default branches, which in onSuccess expect a CloseCallback host.
     */
    public final int kind;
    /**
     * The same view given to the superclass, kept untyped here and cast per kind at each use.
     */
    public RequestView host;


    /**
     * Network failures only hide the affected banner for kinds 2 and 3. For kind 5 they stop the
     * loader and show the text inline on the reset screen, and other kinds use the superclass
     * handling.
     */
    @Override
    public final void onFailure(String errorMessage, int requestCode) {
        switch (this.kind) {

            case 2:
                ((HomeFragment) this.host).hideQuickBanner();
                break;

            case 3:
                ((HomeFragment) this.host).hideSecondaryBanner();
                break;

            case 5:
                ((CancelListener) this.host).hideLoading();
                ((ResetMpinFragment) this.host).showError(errorMessage);
                break;

            default:
                super.onFailure(errorMessage, requestCode);
                break;
        }
    }

    /**
     * Volley errors hide the banner for kinds 2 and 3. Every other kind ignores them here, since
     * the default case does not call the superclass.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 2:
                ((HomeFragment) this.host).hideQuickBanner();
                break;
            case 3:
                error.getMessage();
                ((HomeFragment) this.host).hideSecondaryBanner();
                break;
            default:
                break;
        }
    }


    /**
     * Status errors are handled in two steps per kind: the status string is mapped to a small
     * flag, then the flag picks retry, session handling, an inline error or a message. The labeled
     * block lets retry cases break out to the shared retry call after it, while every other case
     * returns inside it.
     */
    @Override
    public final void onStatusError(Object responseObject, int requestCode) {
        switch (kind) {
            case 0: {
                ((JobListener) host).hideLoading();
                ResponseStatus responseStatus = (ResponseStatus) responseObject;

                // Only a null status takes this branch, because TextUtils.isEmpty is true for
                // null. An empty string goes through the mapping and gets the default flag -1.
                if ((responseStatus.status == null) && (TextUtils.isEmpty(responseStatus.status))) {
                    ((JobListener) host).showMessage(responseStatus.message);
                } else {
                    String message = responseStatus.status;
                    Objects.requireNonNull(message);
                    int flag;
                    // Example: "SESEXP" gives flag 2 and hands the message to handleSessionError.
                    // An unlisted code such as "NOTFND" gives -1 and goes to the superclass
                    // onFailure.
                    switch (message) {
                        default:
                            flag = -1;
                            break;
                        case "INVTKN":
                            flag = 0;
                            break;
                        case "SERERR":
                            flag = 1;
                            break;
                        case "SESEXP":
                            flag = 2;
                            break;
                        case "ACCERR":
                            flag = 3;
                            break;
                        case "TIMEOUTERR":
                            flag = 4;
                            break;
                    }
                    arrangeValues:
                    {
                        switch (flag) {
                            default:
                                // Unknown codes are passed to the superclass as a plain failure,
                                // not as a status error.
                                super.onFailure(responseStatus.message, requestCode);
                                return;
                            case 0:
                            case 3: {
                                // Invalid token or account error: clear the session and the stored tokens, and show an alert
                                LoginFragment loginFragment = (LoginFragment) host;
                                loginFragment.isTokenInvalid = true;
                                loginFragment.clearSession();
                                loginFragment.clearTokens();
                                // The dialog is shown only while the fragment is attached, but the
                                // session and tokens are cleared either way.
                                if (loginFragment.isAdded()) {
                                    loginFragment.showDialog(loginFragment.context, responseStatus.message, false,
                                            FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", loginFragment);
                                }
                                return;
                            }
                            case 1:
                            case 4:
                                // Server and timeout errors leave the block and reach the retry
                                // call below with the stored request.
                                break arrangeValues;
                            case 2: {
                                // Expired sessions go to the CoreFragment session handler along
                                // with the hosting activity.
                                CoreFragment fragment = (CoreFragment) host;
                                fragment.handleSessionError(responseStatus.message, fragment.getActivity());
                                return;
                            }
                        }
                    }
                    ((JobListener) host).retry(responseStatus.message, requestCode, request);
                    return;
                }
                // Reached only after the null-status message, since every mapped status returns
                // above.
                break;
            }
            // Kind 2 hides no loader, and its status errors affect only the news banner.
            case 2: {
                ResponseStatus responseStatus2 = (ResponseStatus) responseObject;
                // As in kind 0, only a null status shows the raw message, and the banner is left
                // untouched.
                if (responseStatus2.status == null && TextUtils.isEmpty(responseStatus2.status)) {
                    ((DismissListener) this.host).showMessage(responseStatus2.message);
                } else {
                    String message = responseStatus2.status;
                    Objects.requireNonNull(message);
                    int n;
                    switch (message) {
                        default:
                            n = -1;
                            break;
                        case "NOTFND":
                            n = 0;
                            break;
                        case "SERERR":
                            n = 1;
                            break;
                        case "TIMEOUTERR":
                            n = 2;
                            break;
                    }

                    // NOTFND shows no message and just hides the banner. Server and timeout errors
                    // retry and keep the banner, and any other code shows the generic error and
                    // then hides the banner.
                    switch (n) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                            ((DismissListener) this.host).retry(responseStatus2.message, requestCode, this.request);
                            return;
                        default:
                            ((DismissListener) this.host).showMessage(Messages.GENERIC_ERROR);
                            break;
                    }
                    ((HomeFragment) this.host).hideQuickBanner();
                }
                break;
            }
            // Kind 3 hides the offers banner for any status, without reading it.
            case 3:
                ((HomeFragment) host).hideSecondaryBanner();
                break;
            // Kind 4 follows the kind 0 pattern but adds a "404" status handled on the recharge
            // screen. Unknown codes there show the server message instead of going to the
            // superclass.
            case 4: {
                ((PaymentListener) host).hideLoading();
                ResponseStatus responseStatus = (ResponseStatus) responseObject;
                if ((responseStatus.status == null) && (TextUtils.isEmpty(responseStatus.status))) {
                    ((PaymentListener) host).showMessage(responseStatus.message);
                } else {
                    String message = responseStatus.status;
                    Objects.requireNonNull(message);
                    int flag;
                    switch (message) {
                        default:
                            flag = -1;
                            break;
                        case "SERERR":
                            flag = 0;
                            break;
                        case "SESEXP":
                            flag = 1;
                            break;
                        case "404":
                            flag = 2;
                            break;
                        case "ACCERR":
                            flag = 3;
                            break;
                        case "TIMEOUTERR":
                            flag = 4;
                            break;
                    }
                    arrangeValues:
                    {
                        switch (flag) {
                            default:
                                ((PaymentListener) host).showMessage(responseStatus.message);
                                return;
                            case 0:
                            case 4:
                                break arrangeValues;
                            case 1:
                            case 3: {
                                CoreFragment fragment = (CoreFragment) host;
                                fragment.handleSessionError(responseStatus.message, fragment.getActivity());
                                return;
                            }
                            case 2: {
                                RechargeFragment rechargeFragment = (RechargeFragment) host;
                                Objects.requireNonNull(rechargeFragment);
                                // A "404" status shows the remote-config error text in
                                // binding.valueNineText and blocks submission. The accepted-number
                                // path of code 58 sets canSubmit back to true.
                                rechargeFragment.errorMessage = FirebaseRemoteConfig.getInstance().getString("err_lorsano_no");
                                rechargeFragment.binding.valueNineText.setVisibility(View.VISIBLE);
                                rechargeFragment.binding.valueNineText.setText(rechargeFragment.errorMessage);
                                rechargeFragment.canSubmit = false;
                                return;
                            }
                        }
                    }
                    ((PaymentListener) host).retry(responseStatus.message, requestCode, request);
                    return;
                }
                break;
            }
            // In kind 5, INSPIN, REQFLD, MPINLEN and DUPPIN show the message inline through
            // showError. Server and timeout errors retry, session and access errors go to
            // handleSessionError, and anything else shows a message.
            case 5: {
                ((CancelListener) host).hideLoading();
                ResponseStatus responseStatus = (ResponseStatus) responseObject;
                if ((responseStatus.status == null) && (TextUtils.isEmpty(responseStatus.status))) {
                    ((CancelListener) host).showMessage(responseStatus.message);
                } else {
                    String message = responseStatus.status;
                    Objects.requireNonNull(message);
                    int flag;
                    switch (message) {
                        default:
                            flag = -1;
                            break;
                        case "INSPIN":
                            flag = 0;
                            break;
                        case "REQFLD":
                            flag = 1;
                            break;
                        case "SERERR":
                            flag = 2;
                            break;
                        case "SESEXP":
                            flag = 3;
                            break;
                        case "ACCERR":
                            flag = 4;
                            break;
                        case "MPINLEN":
                            flag = 5;
                            break;
                        case "DUPPIN":
                            flag = 6;
                            break;
                        case "TIMEOUTERR":
                            flag = 7;
                            break;
                    }
                    arrangeValues:
                    {
                        switch (flag) {
                            default:
                                ((CancelListener) host).showMessage(responseStatus.message);
                                return;
                            case 0:
                            case 1:
                            case 5:
                            case 6:
                                ((ResetMpinFragment) host).showError(responseStatus.message);
                                return;
                            case 2:
                            case 7:
                                break arrangeValues;
                            case 3:
                            case 4: {
                                CoreFragment fragment = (CoreFragment) host;
                                fragment.handleSessionError(responseStatus.message, fragment.getActivity());
                                return;
                            }
                        }
                    }
                    ((CancelListener) host).retry(responseStatus.message, requestCode, request);
                    return;
                }
                break;
            }
            default:
                // Any kind other than 0, 2, 3, 4 or 5, kind 1 included, falls back to the
                // superclass status handling.
                super.onStatusError(responseObject, requestCode);
                return;
        }
    }

    /**
     * Success replies are dispatched by kind and then by request code. A code that does not belong
     * to the kind is ignored, apart from hiding the loader in kinds that show one.
     */
    @Override
    public final void onSuccess(Object response, int requestCode) {
        switch (this.kind) {

            case 0:
                ((JobListener) host).hideLoading();
                // The loader is hidden first for every code of this kind, and only code 11 is
                // acted on.
                if (requestCode == 11) {
                    // The reply is cast to CustomerProfile. Analytics are logged before the
                    // profile is handed to the fragment, and a null profile shows the generic
                    // error.
                    CustomerProfile customerProfile = (CustomerProfile) response;
                    if (customerProfile != null) {
                        LoginFragment loginFragment = (LoginFragment) host;
                        Objects.requireNonNull(loginFragment);
                        loginFragment.logAnalyticsEvent(AnalyticsKey.APP_LOGIN.value(), AnalyticsKey.APP_LOGIN_METHOD.value(), AnalyticsKey.APP_LOGIN_WITH_BIOMETRIC.value());

                        loginFragment.onCustomerProfileLoaded(customerProfile);
                        return;
                    }
                    ((JobListener) host).showMessage(Messages.GENERIC_ERROR);
                }
                break;
            case 1:
                ((UserListener) host).hideLoading();
                if (requestCode == 68) {
                    // A null FAQ reply leaves the screen unchanged once the loader is hidden.
                    FaqResponse faqResponse = (FaqResponse) response;
                    if (faqResponse != null) {
                        FaqDetailsFragment faqDetailsFragment = (FaqDetailsFragment) host;
                        Objects.requireNonNull(faqDetailsFragment);
                        // A non-empty category list shows binding.faqList and fills the adapter.
                        // An empty one shows binding.noRecordsLabel instead.
                        if (!faqResponse.getFaqCategory().isEmpty() && (faqResponse.getFaqCategory().size() > 0)) {

                            faqDetailsFragment.binding.noRecordsLabel.setVisibility(View.GONE);
                            faqDetailsFragment.binding.faqList.setVisibility(View.VISIBLE);
                            faqDetailsFragment.adapter.sections = faqResponse.getFaqCategory();
                            faqDetailsFragment.adapter.notifyDataSetChanged();
                        } else {
                            faqDetailsFragment.binding.noRecordsLabel.setVisibility(View.VISIBLE);
                            faqDetailsFragment.binding.faqList.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            case 2:
                // News replies for code 75 are cast to NewsList. A null reply shows the generic
                // error and leaves the banner as it was.
                if (requestCode == 75) {
                    NewsList newsList = (NewsList) response;
                    if (newsList != null) {
                        HomeFragment homeFragment = (HomeFragment) host;
                        Objects.requireNonNull(homeFragment);
                        // A null or empty news list hides binding.bannerLayout and clears
                        // hasPendingRequest. Any news sets it to true.
                        if ((newsList.getNews() == null) || (newsList.getNews().isEmpty())) {
                            homeFragment.hasPendingRequest = false;

                            homeFragment.binding.bannerLayout.setVisibility(View.GONE);
                        } else {
                            homeFragment.hasPendingRequest = true;

                            // The adapter gets the new article list and is refreshed before the
                            // banner is made visible.
                            homeFragment.payeesAdapter.articles = newsList.getNews();
                            homeFragment.payeesAdapter.notifyDataSetChanged();
                            homeFragment.binding.bannerLayout.setVisibility(View.VISIBLE);
                            if (newsList.getNews().size() > 1) {
                                List<ArticleModel> items = newsList.getNews();
                                // With two or more articles, a PromoAutoScroller is posted on a
                                // new Handler bound to this thread's looper and first runs 5000 ms
                                // later. A single article gets no auto-scroll.
                                Handler promoHandler = new Handler();
                                promoHandler.postDelayed(new PromoAutoScroller(homeFragment, items, promoHandler), 5000L);
                            }
                        }

                    } else {
                        ((DismissListener) host).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            case 3:
                // Offer replies for code 70 are cast to OfferResponse. A null reply hides the
                // offers banner instead of showing a message.
                if (requestCode == 70) {
                    OfferResponse offerList = (OfferResponse) response;
                    if (offerList != null) {
                        HomeFragment homeFragment = (HomeFragment) host;
                        Objects.requireNonNull(homeFragment);
                        // A null or empty offer list hides binding.sectionFourLayout and clears
                        // isLoading.
                        if ((offerList.getOfferList() == null) || (offerList.getOfferList().isEmpty())) {
                            homeFragment.binding.sectionFourLayout.setVisibility(View.GONE);
                            homeFragment.isLoading = false;
                        } else {
                            // isLoading ends true exactly when this reply put offers on screen,
                            // and false when the list was null or empty.
                            homeFragment.isLoading = true;
                            homeFragment.binding.sectionFourLayout.setVisibility(View.VISIBLE);
                            OffersAdapter offersAdapter = homeFragment.recentTransactionsAdapter;
                            offersAdapter.items = offerList.getOfferList();
                            offersAdapter.notifyDataSetChanged();
                            if (offerList.getOfferList().size() > 1) {
                                List<Offer> offers = offerList.getOfferList();
                                Handler handler = new Handler();
                                // Offer auto-scroll follows the same rule as news: it runs only
                                // for more than one offer, with the first step after 5000 ms.
                                handler.postDelayed(new OffersAutoScroller(homeFragment, offers, handler), 5000L);
                            }
                        }


                    } else {
                        ((HomeFragment) host).hideSecondaryBanner();
                    }
                }

                break;
            case 4:
                ((PaymentListener) host).hideLoading();
                // Code 58 checks the entered number. Example: flag "YES", sim type "Prepaid",
                // isAirbox false and cameFrom "PREPAID" pass the checks, while the same number
                // with cameFrom "AIRBOXPREPAID" fails and ends in the mobile error.
                if (requestCode == 58) {
                    SimInfo simInfo = (SimInfo) response;
                    if (simInfo != null) {
                        RechargeFragment rechargeFragment = (RechargeFragment) host;
                        Objects.requireNonNull(rechargeFragment);
                        // Any flag other than yes, in any letter case, skips all checks and blocks
                        // submission in the else branch.
                        if (simInfo.getIsLorsano().equalsIgnoreCase("yes")) {
                            // The sim type match ignores case and is a substring test, so any type
                            // containing "prepaid" counts.
                            if (simInfo.getSimType().toLowerCase(Locale.ROOT).contains("PREPAID".toLowerCase(Locale.ROOT))) {
                                // Must be non-null, since it is unboxed in the check below.
                                Boolean isAirbox = simInfo.getIsAirbox();
                                String cameFrom = rechargeFragment.cameFrom;
                                Objects.requireNonNull(cameFrom);
                                // Airbox numbers only for AIRBOXPREPAID, other numbers only for PREPAID
                                boolean numberAllowed = cameFrom.equals("AIRBOXPREPAID")
                                        ? isAirbox.booleanValue()
                                        : cameFrom.equals("PREPAID") && !isAirbox.booleanValue();
                                if (numberAllowed) {
                                    rechargeFragment.binding.valueFiveText.setVisibility(View.INVISIBLE);
                                    // An accepted number hides binding.valueFiveText and enables
                                    // submission before the next step is chosen.
                                    rechargeFragment.canSubmit = true;
                                    // rechargeType picks the next step. A value other than the
                                    // three listed returns with submission enabled and nothing
                                    // else done.
                                    String position = rechargeFragment.rechargeType;
                                    Objects.requireNonNull(position);
                                    int flag;
                                    switch (position) {
                                        default:
                                            flag = -1;
                                            break;
                                        case "View All packs":
                                            flag = 0;
                                            break;
                                        case "Manual pack":
                                            flag = 1;
                                            break;
                                        case "Existing packs":
                                            flag = 2;
                                            break;
                                    }
                                    switch (flag) {
                                        default:
                                            return;
                                        case 0: {
                                            // Opens the packs list, passing the typed number and
                                            // cameFrom in the bundle given to addFragment.
                                            Bundle bundle = new Bundle();
                                            Editable text = rechargeFragment.binding.copyPasteEditText.getText();
                                            Objects.requireNonNull(text);
                                            bundle.putString("mobileNumber", text.toString());
                                            bundle.putString("cameFrom", rechargeFragment.cameFrom);
                                            UiHelper uiHelper = UiHelper.getInstance();
                                            Fragment fragment = new RechargePacksFragment();
                                            fragment.setArguments(new Bundle());
                                            uiHelper.addFragment(rechargeFragment.context, fragment, "RechargeConfirmDetailsFragment", bundle, R.id.fragment_container, true);
                                            return;
                                        }
                                        case 1: {
                                            KeyValueDouble keyValueDouble = new KeyValueDouble();
                                            Editable text2 = rechargeFragment.binding.amountInputEditText.getText();
                                            Objects.requireNonNull(text2);
                                            // The amount field must hold text that
                                            // Double.parseDouble accepts, or it throws
                                            // NumberFormatException. For example, "49" becomes the
                                            // id 49.0, with cameFrom as the value.
                                            keyValueDouble.setId(Double.parseDouble(text2.toString()));
                                            keyValueDouble.setValue(rechargeFragment.cameFrom);
                                            RequestPresenter requestPresenter = rechargeFragment.mobilePresenter;
                                            Objects.requireNonNull(requestPresenter);
                                            // The packs request is sent through the fragment's
                                            // mobilePresenter with request code 61, not through
                                            // this router.
                                            requestPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(keyValueDouble), "CustomerAPI/Recharge/GetAvailablePacks"), 61, "CustomerAPI/Recharge/GetAvailablePacks", new ArrayList<>().getClass(), ApiCallbacks.authToken);
                                            return;
                                        }
                                        case 2: {
                                            RechargeBottomSheet rechargeBottomSheet = new RechargeBottomSheet();
                                            Bundle emptyArguments = new Bundle();
                                            // The sheet reaches the recharge screen through a
                                            // static field, set before it is shown.
                                            RechargeBottomSheet.rechargeFragment = rechargeFragment;
                                            rechargeBottomSheet.setArguments(emptyArguments);
                                            Bundle arguments = new Bundle();
                                            arguments.putString("RechargeModel", rechargeFragment.packCode);
                                            // The activity is looked up from the fragment's
                                            // context so the sheet can be shown on its support
                                            // FragmentManager.
                                            AppCompatActivity appCompatActivity = (AppCompatActivity) UiHelper.getInstance().getAppCompatActivity(rechargeFragment.context);
                                            // This second setArguments replaces the empty bundle,
                                            // so the sheet gets only the RechargeModel pack code.
                                            rechargeBottomSheet.setArguments(arguments);
                                            rechargeBottomSheet.show(appCompatActivity.getSupportFragmentManager(), "RechargeBottomSheetFragment");
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached when the sim type is not prepaid or the number does not fit
                            // cameFrom. Submission is blocked and the error label is shown.
                            rechargeFragment.binding.valueNineText.setVisibility(View.VISIBLE);
                            rechargeFragment.canSubmit = false;
                        } else {
                            // Submission is also blocked when getIsLorsano() is not "yes".
                            rechargeFragment.canSubmit = false;
                            rechargeFragment.binding.valueNineText.setVisibility(View.VISIBLE);

                        }


                        // Both rejection paths end here, since an accepted number always returns
                        // inside the step switch.
                        rechargeFragment.showMobileError();

                    } else {
                        ((PaymentListener) host).showMessage(Messages.GENERIC_ERROR);
                    }
                }

                break;
            case 5:

                ((CancelListener) host).hideLoading();
                // A successful reset under code 19 clears the fragment stack through UiHelper
                // before adding the success screen, which is told it came from ResetMpinFragment.
                if (requestCode == 19) {
                    EmptyResponse emptyResponse = (EmptyResponse) response;
                    if (emptyResponse != null) {
                        ResetMpinFragment resetMpinFragment = (ResetMpinFragment) host;
                        Objects.requireNonNull(resetMpinFragment);
                        UiHelper.getInstance().clearFragmentStack(resetMpinFragment.context);
                        Bundle bundle = new Bundle();
                        bundle.putString("cameFrom", "ResetMpinFragment");
                        UiHelper uiHelper = UiHelper.getInstance();
                        Fragment fragment = new MpinResetSuccessFragment();
                        fragment.setArguments(new Bundle());
                        uiHelper.addFragment(resetMpinFragment.context, fragment, "ResetMpinSuccessFragment", bundle, com.lorsano.onboarding.R.id.fragment_container, true);
                    } else {
                        ((CancelListener) host).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            // Any kind other than 0 to 5 lands here and expects a CloseCallback host. Code 21 is
            // the upload sent by uploadDocuments, and a non-null EmptyResponse reports success
            // through onClosed.
            default:
                ((CloseCallback) host).hideLoading();
                if (requestCode == 21) {
                    EmptyResponse emptyResponse = (EmptyResponse) response;
                    if (emptyResponse != null) {
                        ((CloseCallback) host).onClosed();
                    } else {
                        ((CloseCallback) host).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
        }
    }

    /**
     * Sends the registration as JSON with code 21 and an EmptyResponse reply class. Only a router
     * built with a kind outside 0 to 5 handles that code in onSuccess.
     */
    public final void uploadDocuments(CustomerRegistration customerRegistration) {
        String jsonRequest = RequestBuilder.getInstance().buildRequest(new Gson().toJson(customerRegistration), "CustomerAPI/Registrations/UploadDocuments");
        this.sendRequest(jsonRequest, 21, "CustomerAPI/Registrations/UploadDocuments", EmptyResponse.class, ApiCallbacks.authToken);
    }

    /**
     * host and the superclass receive the same view, and kind never changes after this.
     */
    public ResponseRouter(RequestView requestView, int kind) {
        super(requestView);
        this.kind = kind;
        this.host = requestView;
    }
}
