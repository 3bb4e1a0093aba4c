/*
 * Holds the generic type ArrayList of BillerField so Gson can parse element types.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.BillerField;

public final class FavBillerToken extends TypeToken<ArrayList<BillerField>> {
}
