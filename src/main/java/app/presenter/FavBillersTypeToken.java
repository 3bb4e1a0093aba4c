/*
 * Captures ArrayList<BillerModel> so Gson rebuilds untyped replies as BillerModel items.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.BillerModel;

public final class FavBillersTypeToken extends TypeToken<ArrayList<BillerModel>> {
}
