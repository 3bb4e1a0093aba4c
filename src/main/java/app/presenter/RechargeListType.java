/*
 * A Gson TypeToken subclass that keeps the generic type ArrayList<Product> available at runtime.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.Product;

public final class RechargeListType extends TypeToken<ArrayList<Product>> {
}
