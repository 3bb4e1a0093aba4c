/*
 * Holds the generic type ArrayList of LookupItem so Gson can parse element types.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.LookupItem;

public final class DocumentTypeToken extends TypeToken<ArrayList<LookupItem>> {
}
