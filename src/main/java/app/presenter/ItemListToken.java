/*
 * Holds the generic type ArrayList of FaqCategory so Gson can parse element types.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.FaqCategory;

public final class ItemListToken extends TypeToken<ArrayList<FaqCategory>> {
}
