/*
 * Holds the generic type ArrayList of StoreLocation so Gson can parse element types.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model4.StoreLocation;

public final class LocationListToken extends TypeToken<ArrayList<StoreLocation>> {
}
