/*
 * Maps this module's layout resources to the binding classes that the Android data binding library
 * builds for them. A static table gives each known layout id a local number from 1 to 26.
 * getDataBinder turns a layout id into that number, checks the root view's tag against the
 * expected "layout/<name>_0" string, and constructs the matching binding, throwing on a missing or
 * wrong tag. Layout ids not in the table get null, and collectDependencies names the mappers of
 * four other modules so their layouts can be resolved too.
 */
package com.lorsano.sendandrequestmoney;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddBankAccountBinding;
import app.databinding.BankAccountDetailsBinding;
import app.databinding.CancelRequestBinding;
import app.databinding.ContactSearchBinding;
import app.databinding.ContactsBinding;
import app.databinding.DeletePayeeDialogBinding;
import app.databinding.HomeBinding;
import app.databinding.MpinBinding;
import app.databinding.PayeeBindingImpl;
import app.databinding.PayeeListBinding;
import app.databinding.PayeeListBinding2;
import app.databinding.PayeeProfileBinding;
import app.databinding.PinEntryBinding;
import app.databinding.ProfileBinding;
import app.databinding.RequestActionBinding;
import app.databinding.RequestMoneyBinding;
import app.databinding.ScanAndSendBinding;
import app.databinding.SearchTabsBinding;
import app.databinding.SearchTabsBinding2;
import app.databinding.SendMoneyBinding;
import app.databinding.SendMoneyBinding2;
import app.databinding.SuccessBinding;
import app.databinding.TransactionDetailsBinding;
import app.databinding.TransactionItemAltBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.UploadDocumentStatusBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 26 equals the number of entries. SparseIntArray.get returns 0 for an absent
   * key, which is why local numbers start at 1 and 0 means "not one of this module's layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The number given to each layout here must match its case in getDataBinder's switch;
    // renumbering one side alone would build the wrong binding class or hit the wrong tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_contact_and_payees, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_contacts, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delete_payee, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bank_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_user_details, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_details, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_payee, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_contact_and_payees, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payee_management, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payees_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paying_to_details, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pm_add_payee, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pm_enter_mpin, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pm_payee_added_success, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pm_payee_edited_success, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_previous_transactional_details, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_paying_to_details, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_requestmoney_mpin, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_qr, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_money, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paid_money, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_money, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_request_money, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_money, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_qr_item_recent_transaction, 26);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.fragment_add_bank_details maps to 4 and enters the switch. A layout
    // from another module maps to 0, skips the block, and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag means the view was not inflated from a data-binding layout, so no binding can
      // be chosen. This throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with the layout's "layout/<name>_0" string,
      // build the binding on a match, and otherwise throw with the tag actually received. For
      // example, case 4 with tag "layout/fragment_add_bank_details_0" yields a
      // BankAccountDetailsBinding.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/bottom_sheet_contact_and_payees_0".equals(tag)) {
            return new SearchTabsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_contact_and_payees is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/bottom_sheet_contacts_0".equals(tag)) {
            return new ContactSearchBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_contacts is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/bottom_sheet_delete_payee_0".equals(tag)) {
            return new DeletePayeeDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delete_payee is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_add_bank_details_0".equals(tag)) {
            return new BankAccountDetailsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_details is invalid. Received: " + tag);
        }
        // The class built for each layout is fixed by this switch alone; here
        // fragment_add_user_details yields AddBankAccountBinding.
        case  5: {
          if("layout/fragment_add_user_details_0".equals(tag)) {
            return new AddBankAccountBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_user_details is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_contact_details_0".equals(tag)) {
            return new HomeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_details is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_contact_list_0".equals(tag)) {
            return new ContactsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_edit_payee_0".equals(tag)) {
            return new PayeeProfileBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_payee is invalid. Received: " + tag);
        }
        // Two layouts can lead to similarly named classes: cases 1 and 9 build SearchTabsBinding
        // and SearchTabsBinding2, and cases 10 and 11 build PayeeListBinding and
        // PayeeListBinding2.
        case  9: {
          if("layout/fragment_pager_contact_and_payees_0".equals(tag)) {
            return new SearchTabsBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_contact_and_payees is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_payee_management_0".equals(tag)) {
            return new PayeeListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payee_management is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_payees_list_0".equals(tag)) {
            return new PayeeListBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payees_list is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_paying_to_details_0".equals(tag)) {
            return new SendMoneyBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paying_to_details is invalid. Received: " + tag);
        }
        // Unlike the other cases, this one constructs PayeeBindingImpl directly.
        case  13: {
          if("layout/fragment_pm_add_payee_0".equals(tag)) {
            return new PayeeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pm_add_payee is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_pm_enter_mpin_0".equals(tag)) {
            return new PinEntryBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pm_enter_mpin is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_pm_payee_added_success_0".equals(tag)) {
            return new SuccessBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pm_payee_added_success is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_pm_payee_edited_success_0".equals(tag)) {
            return new UploadDocumentStatusBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pm_payee_edited_success is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_previous_transactional_details_0".equals(tag)) {
            return new TransactionDetailsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_previous_transactional_details is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_request_paying_to_details_0".equals(tag)) {
            return new RequestMoneyBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_paying_to_details is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_requestmoney_mpin_0".equals(tag)) {
            return new MpinBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_requestmoney_mpin is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_scan_qr_0".equals(tag)) {
            return new ScanAndSendBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_send_money_0".equals(tag)) {
            return new SendMoneyBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_money is invalid. Received: " + tag);
        }
        // Cases 22 to 25 are list-row layouts, each with its own binding class. For instance, paid
        // and received rows build TransactionItemBinding and TransactionItemAltBinding
        // respectively.
        case  22: {
          if("layout/item_paid_money_0".equals(tag)) {
            return new TransactionItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_paid_money is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_received_money_0".equals(tag)) {
            return new TransactionItemAltBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_received_money is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_received_request_money_0".equals(tag)) {
            return new RequestActionBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_received_request_money is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_request_money_0".equals(tag)) {
            return new CancelRequestBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_request_money is invalid. Received: " + tag);
        }
        // The last entry in the table. A new layout would need both a put in the static block with
        // number 27 and a case 27 here.
        case  26: {
          if("layout/scan_qr_item_recent_transaction_0".equals(tag)) {
            return new ProfileBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for scan_qr_item_recent_transaction is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Null tells the caller this mapper has no binding for
    // the layout.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added. A new list with new mapper instances
    // is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from the data binding library comes first, followed by this app's
    // apimanager, corelayer and utils modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorsano.apimanager.DataBinderMapperImpl());
    result.add(new com.lorsano.corelayer.DataBinderMapperImpl());
    result.add(new com.lorsano.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Returning early on an empty array keeps the views[0] read below in bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for null. No binding is built for any layout,
    // so after the check every path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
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
