/*
 * Captures ArrayList<BillerField> so Gson rebuilds untyped replies as bill fields.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.BillerField;

public final class ItemListTypeToken extends TypeToken<ArrayList<BillerField>> {
}
