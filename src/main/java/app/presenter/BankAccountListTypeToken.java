/*
 * Captures the generic type ArrayList<BankAccount> so Gson can build typed bank account lists.
 */
package app.presenter;

import app.model4.BankAccount;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class BankAccountListTypeToken extends TypeToken<ArrayList<BankAccount>> {
  public BankAccountListTypeToken() {
  }
}
