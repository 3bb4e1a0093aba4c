/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the 70
 * layouts listed here. A static block fills a shared lookup that maps each R.layout id to a small
 * local number from 1 to 70. The single-view getDataBinder uses that number to pick a switch case,
 * checks that the root view's tag is exactly the expected string for that layout, and then
 * constructs the paired binding class. An id absent from the lookup yields null rather than an
 * error, while a known id with a missing or wrong tag throws. The array overload, the tag lookup
 * and the id-to-name lookup resolve nothing, and collectDependencies hands back six further mapper
 * instances.
 */
package com.lorsano.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AddBillerAliasBinding;
import app.databinding2.AlertsBinding;
import app.databinding2.AirtimeRechargeBinding;
import app.databinding2.BalanceBindingImpl;
import app.databinding2.BankAccountBindingImpl;
import app.databinding2.BankAccountRegistrationBinding;
import app.databinding2.BankBalanceBinding;
import app.databinding2.BankQrBinding;
import app.databinding2.BillPaymentSuccessBindingImpl;
import app.databinding2.BillersBindingImpl;
import app.databinding2.CashStoresBindingImpl;
import app.databinding2.ComplaintTypesBindingImpl;
import app.databinding2.ContactInfoBinding;
import app.databinding2.DirectionsBindingImpl;
import app.databinding2.EditNameBinding;
import app.databinding2.FaqCategoryBindingImpl;
import app.databinding2.FaqListBindingImpl;
import app.databinding2.FilterBinding;
import app.databinding2.FragmentBillDetailsBinding;
import app.databinding2.FrequentBillersBinding;
import app.databinding2.HistoryBinding;
import app.databinding2.HomeBindingImpl;
import app.databinding2.InviteFriendBinding;
import app.databinding2.BankItemBinding;
import app.databinding2.FaqBinding;
import app.databinding2.ToolbarBindingImpl;
import app.databinding2.MerchantInfoBindingImpl;
import app.databinding2.MerchantBindingImpl;
import app.databinding2.NotificationItemBinding;
import app.databinding2.RechargeDetailBinding;
import app.databinding2.StoreDetailsBinding;
import app.databinding2.TransactionItemBinding;
import app.databinding2.ViewAllBinding;
import app.databinding2.BillerItemBinding;
import app.databinding2.BillerBinding;
import app.databinding2.BillerItemBindingImpl;
import app.databinding2.DealsItemBinding;
import app.databinding2.NewsItemBinding;
import app.databinding2.AmountBindingImpl;
import app.databinding2.BillAmountBindingImpl;
import bindings.ItemViewSubCategoriesBindingImpl;
import app.databinding2.LimitSettingBinding;
import app.databinding2.MerchantListBinding;
import app.databinding2.MerchantSearchBinding;
import app.databinding2.MpinEntryBinding;
import app.databinding2.MpinEntryBinding2;
import app.databinding2.NotificationsBinding;
import app.databinding2.OtpBinding;
import app.databinding2.PackPurchaseBinding;
import app.databinding2.PayBillBindingImpl;
import app.databinding2.PayeesHeaderBinding;
import app.databinding2.MenuItemBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.RechargeListBinding;
import app.databinding2.RechargePackBinding2;
import app.databinding2.RechargePackBindingImpl;
import app.databinding2.RechargeTabsBindingImpl;
import app.databinding2.RecentTransactionsBinding;
import app.databinding2.RegistrationConfirmBindingImpl;
import app.databinding2.SetMpinBindingImpl;
import app.databinding2.ShowroomsBindingImpl;
import app.databinding2.TabbedPagerBinding;
import app.databinding2.TransactionDetailBinding;
import app.databinding2.TransactionItemBinding2;
import app.databinding2.TransactionsBinding;
import app.databinding2.TransactionsBinding2;
import app.databinding2.TransactionsBindingImpl;
import app.databinding2.UnderConstructionBinding;
import app.databinding2.VersionBindingImpl;
import app.databinding2.WebViewBinding;

/**
 * Holds no instance fields, so all lookup state is the static table below and separate instances
 * behave the same. The overriding methods are final, so a subclass cannot change how a layout id
 * is resolved or which binding class it produces.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 70 without gaps, in alphabetical order of the layout names
   * they stand for. 0 is never used because the lookup returns 0 for an id it does not contain,
   * and getDataBinder treats only values above 0 as known. A new layout needs three things kept in
   * step: a new unused number here, a put in the static block, and a switch case.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  /**
   * Numbers 2 to 7 cover the six bottom_sheet layouts, and each is resolved by its own switch case
   * in the same way as the fragments and items below.
   */
  private static final int LAYOUT_BOTTOMSHEETAVAILABLERECHARGE = 2;

  private static final int LAYOUT_BOTTOMSHEETCONTACTUSFILTER = 3;

  private static final int LAYOUT_BOTTOMSHEETHOMETRANSACTIONS = 4;

  private static final int LAYOUT_BOTTOMSHEETMERCHANTSDETAILS = 5;

  private static final int LAYOUT_BOTTOMSHEETREGISTERBILLER = 6;

  private static final int LAYOUT_BOTTOMSHEETTRANSACTIONFILTER = 7;

  /**
   * The only dialog layout sits at 8, between the bottom sheets and the fragments, which follows
   * the alphabetical order of the layout names.
   */
  private static final int LAYOUT_DIALOGPURCHASEPACK = 8;

  /**
   * Numbers 9 to 47 are the 39 fragment layouts. Several of them map to binding classes whose
   * names differ from the layout name, so the switch, not the constant name, decides which class
   * is built.
   */
  private static final int LAYOUT_FRAGMENTADDTOFAVOURITE = 9;

  private static final int LAYOUT_FRAGMENTALLFAVORITEBILLER = 10;

  private static final int LAYOUT_FRAGMENTALLSHOWROOMS = 11;

  private static final int LAYOUT_FRAGMENTALLTRANSACTIONS = 12;

  private static final int LAYOUT_FRAGMENTBILLDETAILS = 13;

  private static final int LAYOUT_FRAGMENTBILLPAYMENT = 14;

  private static final int LAYOUT_FRAGMENTBILLPAYMENTSUCCESS = 15;

  private static final int LAYOUT_FRAGMENTCASHSTORES = 16;

  private static final int LAYOUT_FRAGMENTCHANGEMPIN = 17;

  private static final int LAYOUT_FRAGMENTCHECKBALANCEBANKS = 18;

  private static final int LAYOUT_FRAGMENTCHECKBALANCEMPIN = 19;

  private static final int LAYOUT_FRAGMENTCOMINGSOON = 20;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 21;

  private static final int LAYOUT_FRAGMENTCREDITED = 22;

  private static final int LAYOUT_FRAGMENTDASHBOARDALERTS = 23;

  private static final int LAYOUT_FRAGMENTDEBITED = 24;

  private static final int LAYOUT_FRAGMENTDISPLAYBALANCE = 25;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 26;

  private static final int LAYOUT_FRAGMENTFAQ = 27;

  private static final int LAYOUT_FRAGMENTFAQDETAILS = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTLOCATEUSPAGER = 30;

  private static final int LAYOUT_FRAGMENTMERCHANTS = 31;

  private static final int LAYOUT_FRAGMENTMYQRCODE = 32;

  private static final int LAYOUT_FRAGMENTMYREWARDS = 33;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 34;

  private static final int LAYOUT_FRAGMENTOTPBILLERS = 35;

  private static final int LAYOUT_FRAGMENTPROFILE = 36;

  private static final int LAYOUT_FRAGMENTPROVIDERDETAILS = 37;

  private static final int LAYOUT_FRAGMENTRECHARGE = 38;

  private static final int LAYOUT_FRAGMENTRECHARGECOMBOPACKS = 39;

  private static final int LAYOUT_FRAGMENTRECHARGECONFIRM = 40;

  private static final int LAYOUT_FRAGMENTRECHARGEDATAPACKS = 41;

  private static final int LAYOUT_FRAGMENTRECHARGEPACKS = 42;

  private static final int LAYOUT_FRAGMENTRECHARGEVERIFYMPIN = 43;

  private static final int LAYOUT_FRAGMENTRECHARGEVOICEPACKS = 44;

  private static final int LAYOUT_FRAGMENTREFERRAL = 45;

  private static final int LAYOUT_FRAGMENTSETTRANSACTIONLIMIT = 46;

  private static final int LAYOUT_FRAGMENTTRANSACTIONPAGER = 47;

  /**
   * Numbers 48 to 68 are the 21 item layouts, and they pass through the same null-tag and
   * exact-tag checks as the screen layouts.
   */
  private static final int LAYOUT_ITEMALERTBILLPAYMENTREQUEST = 48;

  private static final int LAYOUT_ITEMALERTPAYMENTREQUEST = 49;

  private static final int LAYOUT_ITEMCASHSTORES = 50;

  private static final int LAYOUT_ITEMCHECKBALANCEBANKS = 51;

  private static final int LAYOUT_ITEMFAQDETAILS = 52;

  private static final int LAYOUT_ITEMFAQS = 53;

  private static final int LAYOUT_ITEMMERCHANT = 54;

  private static final int LAYOUT_ITEMMERCHANTDETAILS = 55;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 56;

  private static final int LAYOUT_ITEMRECHARGEPACKS = 57;

  private static final int LAYOUT_ITEMSHOWROOMS = 58;

  private static final int LAYOUT_ITEMTRANSACTIONS = 59;

  private static final int LAYOUT_ITEMVIEWALL = 60;

  private static final int LAYOUT_ITEMVIEWBILLERS = 61;

  private static final int LAYOUT_ITEMVIEWFAQQUESTIONANSWER = 62;

  private static final int LAYOUT_ITEMVIEWFAVBILLERS = 63;

  private static final int LAYOUT_ITEMVIEWGREATDEALS = 64;

  private static final int LAYOUT_ITEMVIEWLATESTNEWS = 65;

  private static final int LAYOUT_ITEMVIEWNEWPAYMENTREQUESTS = 66;

  private static final int LAYOUT_ITEMVIEWOUTSTANDINGBILLS = 67;

  private static final int LAYOUT_ITEMVIEWSUBCATEGORIES = 68;

  /**
   * The two payee_dashboard layouts close the range at 69 and 70, which matches the lookup's
   * initial capacity of 70.
   */
  private static final int LAYOUT_PAYEEDASHBOARDMENUS = 69;

  private static final int LAYOUT_PAYEEDASHBOARDMENUSROW = 70;

  /**
   * Maps an R.layout resource id to its local number. SparseIntArray keeps int keys unboxed and
   * returns 0 for a missing key, which is why 0 serves as "not one of these layouts". The initial
   * capacity of 70 equals the number of puts, so filling it needs no resize. The field is public,
   * static and mutable, so it is shared by every instance, and any code that changes it changes
   * how every instance resolves ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each put pairs a resource id with its local constant. If two puts ever used the
    // same key, SparseIntArray would keep the later value, and the earlier layout would then
    // resolve through the later layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.bottom_sheet_available_recharge, LAYOUT_BOTTOMSHEETAVAILABLERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.bottom_sheet_contactus_filter, LAYOUT_BOTTOMSHEETCONTACTUSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.bottom_sheet_home_transactions, LAYOUT_BOTTOMSHEETHOMETRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.bottom_sheet_merchants_details, LAYOUT_BOTTOMSHEETMERCHANTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.bottom_sheet_register_biller, LAYOUT_BOTTOMSHEETREGISTERBILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.bottom_sheet_transaction_filter, LAYOUT_BOTTOMSHEETTRANSACTIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.dialog_purchase_pack, LAYOUT_DIALOGPURCHASEPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_add_to_favourite, LAYOUT_FRAGMENTADDTOFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_all_favorite_biller, LAYOUT_FRAGMENTALLFAVORITEBILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_all_showrooms, LAYOUT_FRAGMENTALLSHOWROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_all_transactions, LAYOUT_FRAGMENTALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_bill_details, LAYOUT_FRAGMENTBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_bill_payment, LAYOUT_FRAGMENTBILLPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_bill_payment_success, LAYOUT_FRAGMENTBILLPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_cash_stores, LAYOUT_FRAGMENTCASHSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_change_mpin, LAYOUT_FRAGMENTCHANGEMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_check_balance_banks, LAYOUT_FRAGMENTCHECKBALANCEBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_check_balance_mpin, LAYOUT_FRAGMENTCHECKBALANCEMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_coming_soon, LAYOUT_FRAGMENTCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_credited, LAYOUT_FRAGMENTCREDITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_dashboard_alerts, LAYOUT_FRAGMENTDASHBOARDALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_debited, LAYOUT_FRAGMENTDEBITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_display_balance, LAYOUT_FRAGMENTDISPLAYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_faq_details, LAYOUT_FRAGMENTFAQDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_locate_us_pager, LAYOUT_FRAGMENTLOCATEUSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_merchants, LAYOUT_FRAGMENTMERCHANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_my_qr_code, LAYOUT_FRAGMENTMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_my_rewards, LAYOUT_FRAGMENTMYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_otp_billers, LAYOUT_FRAGMENTOTPBILLERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_provider_details, LAYOUT_FRAGMENTPROVIDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge_combo_packs, LAYOUT_FRAGMENTRECHARGECOMBOPACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge_confirm, LAYOUT_FRAGMENTRECHARGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge_data_packs, LAYOUT_FRAGMENTRECHARGEDATAPACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge_packs, LAYOUT_FRAGMENTRECHARGEPACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge_verify_mpin, LAYOUT_FRAGMENTRECHARGEVERIFYMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_recharge_voice_packs, LAYOUT_FRAGMENTRECHARGEVOICEPACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_set_transaction_limit, LAYOUT_FRAGMENTSETTRANSACTIONLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.fragment_transaction_pager, LAYOUT_FRAGMENTTRANSACTIONPAGER);
    // From here on the keys are the item layouts, so item ids and screen ids are resolved through
    // one shared table and one switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_alert_bill_payment_request, LAYOUT_ITEMALERTBILLPAYMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_alert_payment_request, LAYOUT_ITEMALERTPAYMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_cashstores, LAYOUT_ITEMCASHSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_check_balance_banks, LAYOUT_ITEMCHECKBALANCEBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_faq_details, LAYOUT_ITEMFAQDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_faqs, LAYOUT_ITEMFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_merchant, LAYOUT_ITEMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_merchant_details, LAYOUT_ITEMMERCHANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_recharge_packs, LAYOUT_ITEMRECHARGEPACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_showrooms, LAYOUT_ITEMSHOWROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_transactions, LAYOUT_ITEMTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_all, LAYOUT_ITEMVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_billers, LAYOUT_ITEMVIEWBILLERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_faq_question_answer, LAYOUT_ITEMVIEWFAQQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_fav_billers, LAYOUT_ITEMVIEWFAVBILLERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_great_deals, LAYOUT_ITEMVIEWGREATDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_latest_news, LAYOUT_ITEMVIEWLATESTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_new_payment_requests, LAYOUT_ITEMVIEWNEWPAYMENTREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_outstanding_bills, LAYOUT_ITEMVIEWOUTSTANDINGBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.item_view_sub_categories, LAYOUT_ITEMVIEWSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.payee_dashboard_menus, LAYOUT_PAYEEDASHBOARDMENUS);
    // This is the seventieth put, matching both the highest local number and the capacity given to
    // the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.payment.R.layout.payee_dashboard_menus_row, LAYOUT_PAYEEDASHBOARDMENUSROW);
  }

  /**
   * Resolves one inflated root view. It first translates layoutId through the lookup, and an
   * unknown id returns null without touching the view. A known id requires a non-null tag on the
   * view and then an exact tag string, and only when both hold is a binding object constructed
   * around component and view. Each call builds a new object, so two calls on the same view give
   * two distinct bindings.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.fragment_home gives 29 (LAYOUT_FRAGMENTHOME), while any id
    // never put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values count as known. The 0 that marks a missing key skips straight to the
    // final return null, so view is not inspected for ids outside the table, and a null view
    // passes through without error there.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, and it is read once and reused
      // by whichever case runs.
      final Object tag = view.getTag();
      // A null tag is reported with an unchecked RuntimeException before any case runs. This is
      // kept separate from a tag that is present but wrong, which the cases report as
      // IllegalArgumentException, so callers can tell an untagged view from a mismatched one by
      // the exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With the values put in the static block, every local number has a case, and every case
      // either returns or throws, so control leaves the switch only through one of those two
      // exits.
      switch(localizedLayoutId) {
        // Each case has the same shape: the expected tag is the literal "layout/" plus the layout
        // name plus "_0", it is compared with equals, and on a match the paired binding is built.
        // Here activity_splash is paired with VersionBindingImpl. As in many cases below, the
        // binding class name is not derived from the layout name, so the pairing must be read from
        // the case itself.
        case  LAYOUT_ACTIVITYSPLASH: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // does not match and falls to the throw instead of failing with a cast error. The match
          // is exact, so "layout/activity_splash_1" or a tag in different letter case is rejected.
          if ("layout/activity_splash_0".equals(tag)) {
            return new VersionBindingImpl(component, view);
          }
          // The message concatenates the tag, which is known to be non-null at this point, so its
          // toString shows the value that was actually found on the view.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAVAILABLERECHARGE: {
          if ("layout/bottom_sheet_available_recharge_0".equals(tag)) {
            // bottom_sheet_available_recharge builds RegistrationConfirmBindingImpl, which is
            // another pairing where the class name and the layout name do not line up.
            return new RegistrationConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_available_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCONTACTUSFILTER: {
          if ("layout/bottom_sheet_contactus_filter_0".equals(tag)) {
            return new ComplaintTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_contactus_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHOMETRANSACTIONS: {
          if ("layout/bottom_sheet_home_transactions_0".equals(tag)) {
            return new RecentTransactionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_home_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMERCHANTSDETAILS: {
          if ("layout/bottom_sheet_merchants_details_0".equals(tag)) {
            return new MerchantListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_merchants_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREGISTERBILLER: {
          if ("layout/bottom_sheet_register_biller_0".equals(tag)) {
            // bottom_sheet_register_biller builds BankAccountRegistrationBinding, and
            // fragment_recharge_confirm further down builds BankAccountBindingImpl. These are
            // different classes despite the shared prefix.
            return new BankAccountRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_register_biller is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTRANSACTIONFILTER: {
          if ("layout/bottom_sheet_transaction_filter_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_transaction_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEPACK: {
          if ("layout/dialog_purchase_pack_0".equals(tag)) {
            return new PackPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTOFAVOURITE: {
          if ("layout/fragment_add_to_favourite_0".equals(tag)) {
            return new AddBillerAliasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLFAVORITEBILLER: {
          if ("layout/fragment_all_favorite_biller_0".equals(tag)) {
            return new FrequentBillersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_favorite_biller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSHOWROOMS: {
          if ("layout/fragment_all_showrooms_0".equals(tag)) {
            return new ShowroomsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_showrooms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTRANSACTIONS: {
          if ("layout/fragment_all_transactions_0".equals(tag)) {
            // fragment_all_transactions, fragment_credited and fragment_debited use three
            // different classes: TransactionsBinding2, TransactionsBinding and
            // TransactionsBindingImpl. The similar names must not be swapped when editing these
            // cases.
            return new TransactionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLDETAILS: {
          if ("layout/fragment_bill_details_0".equals(tag)) {
            return new FragmentBillDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENT: {
          if ("layout/fragment_bill_payment_0".equals(tag)) {
            return new BillersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENTSUCCESS: {
          if ("layout/fragment_bill_payment_success_0".equals(tag)) {
            return new BillPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHSTORES: {
          if ("layout/fragment_cash_stores_0".equals(tag)) {
            return new CashStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEMPIN: {
          if ("layout/fragment_change_mpin_0".equals(tag)) {
            return new SetMpinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKBALANCEBANKS: {
          if ("layout/fragment_check_balance_banks_0".equals(tag)) {
            return new BankBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_balance_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKBALANCEMPIN: {
          if ("layout/fragment_check_balance_mpin_0".equals(tag)) {
            // fragment_check_balance_mpin builds MpinEntryBinding2, while
            // fragment_recharge_verify_mpin further down builds MpinEntryBinding. The two are
            // separate classes.
            return new MpinEntryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_balance_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMINGSOON: {
          if ("layout/fragment_coming_soon_0".equals(tag)) {
            return new UnderConstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new ContactInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITED: {
          if ("layout/fragment_credited_0".equals(tag)) {
            return new TransactionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credited is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDALERTS: {
          if ("layout/fragment_dashboard_alerts_0".equals(tag)) {
            return new AlertsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBITED: {
          if ("layout/fragment_debited_0".equals(tag)) {
            return new TransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debited is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAYBALANCE: {
          if ("layout/fragment_display_balance_0".equals(tag)) {
            // fragment_display_balance builds BalanceBindingImpl, while
            // fragment_check_balance_banks above builds BankBalanceBinding.
            return new BalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FaqListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQDETAILS: {
          if ("layout/fragment_faq_details_0".equals(tag)) {
            return new FaqCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATEUSPAGER: {
          if ("layout/fragment_locate_us_pager_0".equals(tag)) {
            return new TabbedPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locate_us_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTS: {
          if ("layout/fragment_merchants_0".equals(tag)) {
            return new MerchantSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYQRCODE: {
          if ("layout/fragment_my_qr_code_0".equals(tag)) {
            return new BankQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREWARDS: {
          if ("layout/fragment_my_rewards_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPBILLERS: {
          if ("layout/fragment_otp_billers_0".equals(tag)) {
            return new OtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_billers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVIDERDETAILS: {
          if ("layout/fragment_provider_details_0".equals(tag)) {
            return new PayBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provider_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new AirtimeRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGECOMBOPACKS: {
          if ("layout/fragment_recharge_combo_packs_0".equals(tag)) {
            return new RechargeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_combo_packs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGECONFIRM: {
          if ("layout/fragment_recharge_confirm_0".equals(tag)) {
            return new BankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEDATAPACKS: {
          if ("layout/fragment_recharge_data_packs_0".equals(tag)) {
            // fragment_recharge_data_packs builds RechargePackBindingImpl and
            // fragment_recharge_voice_packs builds RechargePackBinding2, while
            // fragment_recharge_combo_packs above builds RechargeListBinding.
            return new RechargePackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_data_packs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEPACKS: {
          if ("layout/fragment_recharge_packs_0".equals(tag)) {
            return new RechargeTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_packs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEVERIFYMPIN: {
          if ("layout/fragment_recharge_verify_mpin_0".equals(tag)) {
            return new MpinEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_verify_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEVOICEPACKS: {
          if ("layout/fragment_recharge_voice_packs_0".equals(tag)) {
            return new RechargePackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_voice_packs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRAL: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new InviteFriendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTRANSACTIONLIMIT: {
          if ("layout/fragment_set_transaction_limit_0".equals(tag)) {
            return new LimitSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_transaction_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONPAGER: {
          if ("layout/fragment_transaction_pager_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERTBILLPAYMENTREQUEST: {
          if ("layout/item_alert_bill_payment_request_0".equals(tag)) {
            // The two item_alert layouts build TransactionItemBinding2 and
            // TransactionDetailBinding, and item_transactions further down builds
            // TransactionItemBinding. Passing a view inflated from one of these layouts together
            // with another's id throws, because the tag names its own layout.
            return new TransactionItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_bill_payment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERTPAYMENTREQUEST: {
          if ("layout/item_alert_payment_request_0".equals(tag)) {
            return new TransactionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_payment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHSTORES: {
          if ("layout/item_cashstores_0".equals(tag)) {
            return new DirectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashstores is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBALANCEBANKS: {
          if ("layout/item_check_balance_banks_0".equals(tag)) {
            return new BankItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_balance_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQDETAILS: {
          if ("layout/item_faq_details_0".equals(tag)) {
            return new FaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQS: {
          if ("layout/item_faqs_0".equals(tag)) {
            // item_faqs is paired with ToolbarBindingImpl, while item_faq_details above uses
            // FaqBinding, and the pairing stands as written in these cases.
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANT: {
          if ("layout/item_merchant_0".equals(tag)) {
            return new MerchantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANTDETAILS: {
          if ("layout/item_merchant_details_0".equals(tag)) {
            return new MerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPACKS: {
          if ("layout/item_recharge_packs_0".equals(tag)) {
            return new RechargeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_packs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWROOMS: {
          if ("layout/item_showrooms_0".equals(tag)) {
            return new StoreDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showrooms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONS: {
          if ("layout/item_transactions_0".equals(tag)) {
            return new TransactionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALL: {
          if ("layout/item_view_all_0".equals(tag)) {
            return new ViewAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWBILLERS: {
          if ("layout/item_view_billers_0".equals(tag)) {
            // item_view_billers, item_view_faq_question_answer and item_view_fav_billers build
            // BillerItemBinding, BillerBinding and BillerItemBindingImpl, in that order.
            return new BillerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_billers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWFAQQUESTIONANSWER: {
          if ("layout/item_view_faq_question_answer_0".equals(tag)) {
            return new BillerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_faq_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWFAVBILLERS: {
          if ("layout/item_view_fav_billers_0".equals(tag)) {
            return new BillerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_fav_billers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWGREATDEALS: {
          if ("layout/item_view_great_deals_0".equals(tag)) {
            return new DealsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_great_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLATESTNEWS: {
          if ("layout/item_view_latest_news_0".equals(tag)) {
            return new NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_latest_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWNEWPAYMENTREQUESTS: {
          if ("layout/item_view_new_payment_requests_0".equals(tag)) {
            // item_view_new_payment_requests builds AmountBindingImpl, and
            // item_view_outstanding_bills below builds BillAmountBindingImpl.
            return new AmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_new_payment_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWOUTSTANDINGBILLS: {
          if ("layout/item_view_outstanding_bills_0".equals(tag)) {
            return new BillAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_outstanding_bills is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSUBCATEGORIES: {
          if ("layout/item_view_sub_categories_0".equals(tag)) {
            // This is the only case whose binding class is imported from the bindings package
            // rather than app.databinding2.
            return new ItemViewSubCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_sub_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYEEDASHBOARDMENUS: {
          if ("layout/payee_dashboard_menus_0".equals(tag)) {
            return new PayeesHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payee_dashboard_menus is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYEEDASHBOARDMENUSROW: {
          if ("layout/payee_dashboard_menus_row_0".equals(tag)) {
            // This is the last case, number 70. A layout added after it needs its own case here as
            // well as a constant and a put. Otherwise its id would pass the positive test, match
            // no case and fall through to return null.
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payee_dashboard_menus_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids outside the lookup, so null here means the layout is not one of these, not
    // that a tag was wrong.
    return null;
  }

  /**
   * The overload for layouts that inflate to several root views. It returns null for an empty
   * array and for an unknown id. For a known id it requires the first view's tag to be non-null
   * and then still returns null, so none of the 70 layouts is bound through this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below cannot go out of bounds. A null array would
    // already fail here when length is read.
    if(views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, giving 0 for ids that are not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the id was known.
    return null;
  }

  /**
   * Builds a new list of six other mappers on every call: one from the androidx baseAdapters
   * library and five from com.lorsano modules. Each entry is a new instance. The result is a
   * mutable ArrayList returned through the List type, so a caller's changes to it do not affect
   * later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 6 equals the number of adds below, so the list is filled without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx baseAdapters mapper comes first, and the five com.lorsano entries follow in
    // alphabetical order of module name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorsano.apimanager.DataBinderMapperImpl());
    result.add(new com.lorsano.corelayer.DataBinderMapperImpl());
    result.add(new com.lorsano.onboarding.DataBinderMapperImpl());
    result.add(new com.lorsano.sendandrequestmoney.DataBinderMapperImpl());
    result.add(new com.lorsano.utils.DataBinderMapperImpl());
    return result;
  }

  // Views are bound here only through their layout id, so no tag needs to be turned into one.
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any input, including null, without reading the tag. 0 is also what the lookup
    // gives for an unknown layout id, so a caller that treats 0 as "none" gets that answer for
    // every tag.
    return 0;
  }

  // This module's layouts declare no binding variables.
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, so this mapper turns no binding variable id into a name.
    return null;
  }
}
