/*
 * Captures ArrayList<BillerFavorite> so Gson rebuilds untyped replies as favorite billers.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.BillerFavorite;

public final class BillerListTypeToken extends TypeToken<ArrayList<BillerFavorite>> {
}
