/*
 * Maps this module's layout resource ids to their generated binding classes. A static table turns
 * each R.layout id into a local constant from 1 to 15, and the single-view getDataBinder switches
 * on that constant, checks that the view's tag names the same layout and constructs the matching
 * binding. An id missing from the table yields null, while a tag that is null or names another
 * layout throws. collectDependencies returns the mappers of the base adapters, apimanager and
 * utils modules, and the multi-view getDataBinder checks only the first view's tag before
 * returning null.
 */
package com.lorsano.corelayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.banking.layouts.AddBankBinding;
import app.banking.layouts.BankConfirmLayout;
import app.banking.layouts.BankItemBinding;
import app.banking.layouts.BankLogoLayout;
import app.banking.layouts.BankSelectionItemBinding;
import app.banking.layouts.ContactItemBinding;
import app.banking.layouts.MainMenuBinding;
import app.banking.layouts.MpinLayout;
import app.banking.layouts.OtpLayout;
import app.banking.layouts.PayeeItemBinding;
import app.banking.layouts.ProgressToolbarBinding;
import app.banking.layouts.SearchBankBinding;
import app.banking.layouts.TransactionItemBinding;
import app.banking.layouts.TransactionSuccessLayout;
import app.banking.layouts.TransferSummaryLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
    public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorsano.apimanager.DataBinderMapperImpl());
    result.add(new com.lorsano.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids not put in the static table, such as another module's
    // layouts, so only this module's 15 layouts pass the greater-than-zero test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag; a view without one fails here before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a case for each of the 15 values in the table, so a known layout either
      // returns a binding or throws and never falls through to the null below. Example: a view
      // from item_payee maps to 10 and needs the tag "layout/item_payee_0" to get a
      // PayeeItemBinding, while the tag "layout/item_bank_0" on that view throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals, so a tag that is not a String is simply unequal
          // and leads to the exception below.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Binding class names do not follow the layout names, e.g. bottom_sheet_bank_list is bound
        // with SearchBankBinding, so this switch is the only place in the mapper that pairs each
        // layout with its class.
        case  LAYOUT_BOTTOMSHEETBANKLIST: {
          if ("layout/bottom_sheet_bank_list_0".equals(tag)) {
            return new SearchBankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCONFIRMBANKACCOUNT: {
          if ("layout/bottom_sheet_confirm_bank_account_0".equals(tag)) {
            return new BankConfirmLayout(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_confirm_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSERVICECHARGE: {
          if ("layout/bottom_sheet_service_charge_0".equals(tag)) {
            return new TransferSummaryLayout(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_service_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDMONEYOTP: {
          if ("layout/fragment_send_money_otp_0".equals(tag)) {
            return new OtpLayout(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_money_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDMONEYSUCCESS: {
          if ("layout/fragment_send_money_success_0".equals(tag)) {
            return new TransactionSuccessLayout(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_money_success is invalid. Received: " + tag);
        }
        // The layout name fragment_sendmoney_mpin has no underscore between send and money, unlike
        // the two cases above; the tag must match that spelling.
        case  LAYOUT_FRAGMENTSENDMONEYMPIN: {
          if ("layout/fragment_sendmoney_mpin_0".equals(tag)) {
            return new MpinLayout(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendmoney_mpin is invalid. Received: " + tag);
        }
        // item_bank and item_primary_bank are different layouts with different bindings,
        // BankLogoLayout and BankItemBinding, keyed by constants 8 and 12.
        case  LAYOUT_ITEMBANK: {
          if ("layout/item_bank_0".equals(tag)) {
            return new BankLogoLayout(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKWITHRADIOBUTTON: {
          if ("layout/item_bank_with_radio_button_0".equals(tag)) {
            return new BankSelectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_with_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYEE: {
          if ("layout/item_payee_0".equals(tag)) {
            return new PayeeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONECONTACT: {
          if ("layout/item_phone_contact_0".equals(tag)) {
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIMARYBANK: {
          if ("layout/item_primary_bank_0".equals(tag)) {
            return new BankItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_primary_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTTRANSACTIONS: {
          if ("layout/item_recent_transactions_0".equals(tag)) {
            return new TransactionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDNEWBANKACC: {
          if ("layout/layout_add_new_bank_acc_0".equals(tag)) {
            return new AddBankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_new_bank_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCOMMON: {
          if ("layout/toolbar_common_0".equals(tag)) {
            return new ProgressToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_common is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, where localizedLayoutId is 0.
    return null;
  }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked; none of these layouts gets a
    // binding from this variant, which returns null once the check passes.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Local ids 1 to 15 must stay positive and distinct: 0 is what the lookup returns for an unknown
   * layout, and each value selects one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMSHEETBANKLIST = 2;

  private static final int LAYOUT_BOTTOMSHEETCONFIRMBANKACCOUNT = 3;

  private static final int LAYOUT_BOTTOMSHEETSERVICECHARGE = 4;

  private static final int LAYOUT_FRAGMENTSENDMONEYOTP = 5;

  private static final int LAYOUT_FRAGMENTSENDMONEYSUCCESS = 6;

  private static final int LAYOUT_FRAGMENTSENDMONEYMPIN = 7;

  private static final int LAYOUT_ITEMBANK = 8;

  private static final int LAYOUT_ITEMBANKWITHRADIOBUTTON = 9;

  private static final int LAYOUT_ITEMPAYEE = 10;

  private static final int LAYOUT_ITEMPHONECONTACT = 11;

  private static final int LAYOUT_ITEMPRIMARYBANK = 12;

  private static final int LAYOUT_ITEMRECENTTRANSACTIONS = 13;

  private static final int LAYOUT_LAYOUTADDNEWBANKACC = 14;

  private static final int LAYOUT_TOOLBARCOMMON = 15;

  /**
   * Capacity 15 fits the 15 entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // The static block fills the table when the class is initialised, before any getDataBinder
    // call can read it; keys are this module's R.layout ids, and adding a layout needs an entry
    // here, a constant above and a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.bottom_sheet_bank_list, LAYOUT_BOTTOMSHEETBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.bottom_sheet_confirm_bank_account, LAYOUT_BOTTOMSHEETCONFIRMBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.bottom_sheet_service_charge, LAYOUT_BOTTOMSHEETSERVICECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.fragment_send_money_otp, LAYOUT_FRAGMENTSENDMONEYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.fragment_send_money_success, LAYOUT_FRAGMENTSENDMONEYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.fragment_sendmoney_mpin, LAYOUT_FRAGMENTSENDMONEYMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.item_bank, LAYOUT_ITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.item_bank_with_radio_button, LAYOUT_ITEMBANKWITHRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.item_payee, LAYOUT_ITEMPAYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.item_phone_contact, LAYOUT_ITEMPHONECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.item_primary_bank, LAYOUT_ITEMPRIMARYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.item_recent_transactions, LAYOUT_ITEMRECENTTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.layout_add_new_bank_acc, LAYOUT_LAYOUTADDNEWBANKACC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorsano.corelayer.R.layout.toolbar_common, LAYOUT_TOOLBARCOMMON);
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
