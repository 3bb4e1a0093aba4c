/*
 * Captures the generic type ArrayList<TransactionModel> so Gson can build typed money request
 * lists.
 */
package app.presenter;

import app.model4.TransactionModel;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class MoneyRequestTypeToken extends TypeToken<ArrayList<TransactionModel>> {
  public MoneyRequestTypeToken() {
  }
}
