/*
 * Gson TypeToken subclass that names the type ArrayList<Country> for deserialization.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import app.model4.Country;

import java.util.ArrayList;

public final class CountryListTypeToken extends TypeToken<ArrayList<Country>> {
}
