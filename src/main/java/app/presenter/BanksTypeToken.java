/*
 * Captures the ArrayList<Option> type so Gson can build typed bank elements.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.Option;

public final class BanksTypeToken extends TypeToken<ArrayList<Option>> {
}
