/*
 * Captures the generic type ArrayList<Product> so Gson can build typed recharge lists.
 */
package app.presenter;

import app.model4.Product;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class RechargeListTypeToken extends TypeToken<ArrayList<Product>> {
  public RechargeListTypeToken() {
  }
}
