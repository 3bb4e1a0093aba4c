/*
 * Declares a ViewDataBinding subtype that exposes to callers a nested binding for an included
 * form, a RecyclerView, a button and four text views. The constructor stores each reference in a
 * final field and reserves one observed local field in the base class.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

public abstract class BankAccountBinding extends ViewDataBinding {

    public final AddBankBaseBinding addBankAccountForm;

    public final RecyclerView banksList;

    public final AppCompatButton proceedButton;

    public final AppCompatTextView amountText;

    public final AppCompatTextView debitFromLabel;

    public final AppCompatTextView mobileNumberText;

    public final AppCompatTextView mobileLabel;

    public BankAccountBinding(Object _bindingComponent, View root, AddBankBaseBinding addBankAccountForm, RecyclerView banksList, AppCompatButton proceedButton, AppCompatTextView amountText, AppCompatTextView debitFromLabel, AppCompatTextView mobileNumberText, AppCompatTextView mobileLabel) {
        // The 1 is the number of local observable fields for which the base class allocates
        // tracking slots.
        super(_bindingComponent, root, 1);
        this.addBankAccountForm = addBankAccountForm;
        this.banksList = banksList;
        this.proceedButton = proceedButton;
        this.amountText = amountText;
        this.debitFromLabel = debitFromLabel;
        this.mobileNumberText = mobileNumberText;
        this.mobileLabel = mobileLabel;
    }
}
