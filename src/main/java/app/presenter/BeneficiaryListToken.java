/*
 * Gson type token that carries the generic ArrayList<BankAccount> type for parsing beneficiary
 * lists.
 */
package app.presenter;

import app.model4.BankAccount;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BeneficiaryListToken extends TypeToken<ArrayList<BankAccount>> {}
