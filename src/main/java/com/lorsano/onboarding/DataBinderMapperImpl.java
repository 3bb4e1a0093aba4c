/*
 * Data-binding lookup for this module's layouts. A static SparseIntArray turns each layout
 * resource id into a local number from 1 to 26. getDataBinder switches on that number, checks that
 * the root view's tag names the expected layout, and returns a new instance of the binding class
 * paired with it. A layout not in the table gives null, which lets the data binding runtime try
 * the mappers listed in collectDependencies. The multi-view overload, getLayoutId and
 * convertBrIdToString return fixed values, so only single-root inflation by layout id produces a
 * binding here.
 */
package com.lorsano.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.binding.BankAccountBinding;
import app.onboarding.binding.BankAccountBinding2;
import app.onboarding.binding.BankAccountSuccessBinding;
import app.onboarding.binding.BankListBindingImpl;
import app.onboarding.binding.ButtonsBindingImpl;
import app.onboarding.binding.CountryItemBindingImpl;
import app.onboarding.binding.CountryListBinding;
import app.onboarding.binding.DocumentUploadBinding;
import app.onboarding.binding.LinkBankBinding;
import app.onboarding.binding.LoginMpinBinding;
import app.onboarding.binding.OnboardingPagerBindingImpl;
import app.onboarding.binding.OtpBindingImpl;
import app.onboarding.binding.OtpSuccessBinding;
import app.onboarding.binding.OtpVerifyBinding;
import app.onboarding.binding.PersonalDetailsBinding;
import app.onboarding.binding.ReferralCodeBinding;
import app.onboarding.binding.RegistrationBinding;
import app.onboarding.binding.SetMpinBinding;
import app.onboarding.binding.TitleBindingImpl;
import app.onboarding.binding.TitleLayoutBindingImpl;
import app.onboarding.binding.TitleScreenBindingImpl;
import app.onboarding.binding.TransactionStatusBinding;
import app.onboarding.binding.UploadDocumentsBindingImpl;
import app.onboarding.binding.WebPageBinding;
import app.onboarding.binding.WebViewContentBinding;
import app.onboarding.binding.WebViewFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean a layout that is not in this module. Numbers are consecutive and follow the alphabetical
   * order of layout names. Adding a layout takes a new number, an entry in the static block and a
   * case in getDataBinder.
   */
  private static final int LAYOUT_BOTTOMSHEETBANKREGISTRATION = 1;

  private static final int LAYOUT_BOTTOMSHEETCOUNTRYCODE = 2;

  private static final int LAYOUT_BOTTOMSHEETLINKBANK = 3;

  private static final int LAYOUT_BOTTOMSHEETPRIVACYPOLICY = 4;

  private static final int LAYOUT_BOTTOMSHEETTNC = 5;

  private static final int LAYOUT_BOTTOMSHEETTERMSANDCONDITION = 6;

  private static final int LAYOUT_FRAGMENTACCOUNTVALIDATION = 7;

  private static final int LAYOUT_FRAGMENTBANKLINKINGSUCCESS = 8;

  private static final int LAYOUT_FRAGMENTCITIZENFORM = 9;

  private static final int LAYOUT_FRAGMENTINTROONE = 10;

  private static final int LAYOUT_FRAGMENTINTROPAGER = 11;

  private static final int LAYOUT_FRAGMENTINTROTHREE = 12;

  private static final int LAYOUT_FRAGMENTINTROTWO = 13;

  private static final int LAYOUT_FRAGMENTLINKBANKACCOUNT = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTMPINRESETSUCCESS = 16;

  private static final int LAYOUT_FRAGMENTNONCITIZENFORM = 17;

  private static final int LAYOUT_FRAGMENTOTP = 18;

  private static final int LAYOUT_FRAGMENTOTPSUCCESS = 19;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 20;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESS = 21;

  private static final int LAYOUT_FRAGMENTRESETMPIN = 22;

  private static final int LAYOUT_FRAGMENTSELECTBANK = 23;

  private static final int LAYOUT_FRAGMENTSETBIOMETRICS = 24;

  private static final int LAYOUT_FRAGMENTSETMPIN = 25;

  private static final int LAYOUT_ITEMCOUNTRY = 26;

  /**
   * Sized for the 26 layouts it holds: keys are R.layout ids and values are the local numbers
   * above. It is public and mutable, so anything that writes to it changes which layouts this
   * mapper recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it; for example
    // R.layout.fragment_otp maps to 18.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bank_registration, LAYOUT_BOTTOMSHEETBANKREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_country_code, LAYOUT_BOTTOMSHEETCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_link_bank, LAYOUT_BOTTOMSHEETLINKBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_privacy_policy, LAYOUT_BOTTOMSHEETPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_t_n_c, LAYOUT_BOTTOMSHEETTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_terms_and_condition, LAYOUT_BOTTOMSHEETTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_validation, LAYOUT_FRAGMENTACCOUNTVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_linking_success, LAYOUT_FRAGMENTBANKLINKINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_citizen_form, LAYOUT_FRAGMENTCITIZENFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_one, LAYOUT_FRAGMENTINTROONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_pager, LAYOUT_FRAGMENTINTROPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_three, LAYOUT_FRAGMENTINTROTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_two, LAYOUT_FRAGMENTINTROTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_bank_account, LAYOUT_FRAGMENTLINKBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mpin_reset_success, LAYOUT_FRAGMENTMPINRESETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_non_citizen_form, LAYOUT_FRAGMENTNONCITIZENFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_success, LAYOUT_FRAGMENTOTPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_success, LAYOUT_FRAGMENTREGISTRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_mpin, LAYOUT_FRAGMENTRESETMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_bank, LAYOUT_FRAGMENTSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_biometrics, LAYOUT_FRAGMENTSETBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_mpin, LAYOUT_FRAGMENTSETMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
  }

  /**
   * Throws when a known layout's root has no tag or the wrong tag, and returns null when layoutId
   * is unknown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                           int layoutId) {
    // Example: R.layout.fragment_account_validation gives 7, so case 7 checks for the tag
    // layout/fragment_account_validation_0 and returns a BankAccountBinding2. A layout id from
    // another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs for every known layout before the switch, so a view with no tag gets this
      // RuntimeException, not a per-case IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout path with the suffix _0. Any other tag
      // throws an IllegalArgumentException that includes the received tag, which helps trace a
      // view passed with the wrong layoutId.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETBANKREGISTRATION: {
          // Example: a view inflated from bottom_sheet_bank_registration carries
          // layout/bottom_sheet_bank_registration_0 and gets a RegistrationBinding. If it carried
          // layout/fragment_login_0 instead, this case throws rather than falling through to the
          // login case.
          if ("layout/bottom_sheet_bank_registration_0".equals(tag)) {
            return new RegistrationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bank_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOUNTRYCODE: {
          if ("layout/bottom_sheet_country_code_0".equals(tag)) {
            return new CountryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLINKBANK: {
          if ("layout/bottom_sheet_link_bank_0".equals(tag)) {
            return new LinkBankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_link_bank is invalid. Received: " + tag);
        }
        // The privacy-policy, t_n_c and terms-and-condition sheets each map to a different binding
        // class, so a class moved between these cases would bind another layout's views.
        case  LAYOUT_BOTTOMSHEETPRIVACYPOLICY: {
          if ("layout/bottom_sheet_privacy_policy_0".equals(tag)) {
            return new WebViewContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTNC: {
          if ("layout/bottom_sheet_t_n_c_0".equals(tag)) {
            return new WebViewFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_t_n_c is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTERMSANDCONDITION: {
          if ("layout/bottom_sheet_terms_and_condition_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_terms_and_condition is invalid. Received: " + tag);
        }
        // fragment_account_validation binds to BankAccountBinding2, while
        // fragment_link_bank_account further down uses BankAccountBinding. Class names do not
        // follow layout names, so each pairing has to be read from these cases.
        case  LAYOUT_FRAGMENTACCOUNTVALIDATION: {
          if ("layout/fragment_account_validation_0".equals(tag)) {
            return new BankAccountBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKLINKINGSUCCESS: {
          if ("layout/fragment_bank_linking_success_0".equals(tag)) {
            return new BankAccountSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_linking_success is invalid. Received: " + tag);
        }
        // fragment_citizen_form binds to UploadDocumentsBindingImpl and fragment_non_citizen_form
        // to DocumentUploadBinding, so the two forms use separate classes.
        case  LAYOUT_FRAGMENTCITIZENFORM: {
          if ("layout/fragment_citizen_form_0".equals(tag)) {
            return new UploadDocumentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_citizen_form is invalid. Received: " + tag);
        }
        // The intro pages use three separate classes: intro_one TitleBindingImpl, intro_two
        // TitleScreenBindingImpl and intro_three TitleLayoutBindingImpl. The cases follow
        // alphabetical order, so three comes before two.
        case  LAYOUT_FRAGMENTINTROONE: {
          if ("layout/fragment_intro_one_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROPAGER: {
          if ("layout/fragment_intro_pager_0".equals(tag)) {
            return new OnboardingPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTHREE: {
          if ("layout/fragment_intro_three_0".equals(tag)) {
            return new TitleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTWO: {
          if ("layout/fragment_intro_two_0".equals(tag)) {
            return new TitleScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKBANKACCOUNT: {
          if ("layout/fragment_link_bank_account_0".equals(tag)) {
            return new BankAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_bank_account is invalid. Received: " + tag);
        }
        // The case is chosen by layoutId and the tag only confirms it, so a view with a valid
        // login tag but another known layoutId throws in that other case.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginMpinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMPINRESETSUCCESS: {
          if ("layout/fragment_mpin_reset_success_0".equals(tag)) {
            return new TransactionStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mpin_reset_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNONCITIZENFORM: {
          if ("layout/fragment_non_citizen_form_0".equals(tag)) {
            return new DocumentUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_citizen_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new OtpVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPSUCCESS: {
          if ("layout/fragment_otp_success_0".equals(tag)) {
            return new OtpSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new PersonalDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSUCCESS: {
          if ("layout/fragment_registration_success_0".equals(tag)) {
            return new ReferralCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
        }
        // fragment_reset_mpin returns SetMpinBinding, fragment_set_mpin returns OtpBindingImpl and
        // fragment_otp returns OtpVerifyBinding; each pairing has to be kept when a case is
        // edited.
        case  LAYOUT_FRAGMENTRESETMPIN: {
          if ("layout/fragment_reset_mpin_0".equals(tag)) {
            return new SetMpinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTBANK: {
          if ("layout/fragment_select_bank_0".equals(tag)) {
            return new BankListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETBIOMETRICS: {
          if ("layout/fragment_set_biometrics_0".equals(tag)) {
            return new ButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_biometrics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETMPIN: {
          if ("layout/fragment_set_mpin_0".equals(tag)) {
            return new OtpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new CountryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the lookup. The null tells the caller this mapper has no
    // binding for it, so the runtime moves on to other registered mappers.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. It returns null in every case: an empty
   * array returns at once, and for a known layout it only requires that the first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                           int layoutId) {
    // An empty array has no root view to inspect, so it returns before the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module is bound through this overload, so every path ends here with null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper comes from the data binding library itself. The other three belong
    // to the apimanager, corelayer and utils modules, whose layouts this mapper does not cover.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorsano.apimanager.DataBinderMapperImpl());
    result.add(new com.lorsano.corelayer.DataBinderMapperImpl());
    result.add(new com.lorsano.utils.DataBinderMapperImpl());
    return result;
  }

  // Views are bound here only through their layout id, so no tag needs to be turned into one.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  // This module's layouts declare no binding variables.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
