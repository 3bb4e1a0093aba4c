/*
 * Describes one country entry from JSON: a numeric id, code, name, icon, passport country code and
 * a disabled flag. Every field is boxed or a String, so each may be null. Only countryCode can
 * change after construction, through resetCountryCode. All six fields are written with writeValue
 * and read back with readValue in the same order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Country implements Parcelable {

    @SerializedName("countryID")
    private Integer countryID;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("passportCountryCode")
    private String passportCountryCode;
    @SerializedName("disabled")
    private Boolean disabled;
    public static final Creator<Country> CREATOR = new Creator() {


        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        public Country[] newArray(int size) {
            return new Country[size];
        }

    };

    public Country(Parcel in) {
        this.countryID = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.countryCode = ((String) in.readValue(String.class.getClassLoader()));
        this.countryName = ((String) in.readValue(String.class.getClassLoader()));
        this.icon = ((String) in.readValue(String.class.getClassLoader()));
        this.passportCountryCode = ((String) in.readValue(String.class.getClassLoader()));
        this.disabled = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public Country() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPassportCountryCode() {
        return passportCountryCode;
    }


    /**
     * Overwrites whatever code came from JSON with the fixed string "230". From then on,
     * getCountryCode returns this value and writeToParcel sends it on.
     */
    public void resetCountryCode() {
        countryCode = "230";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(countryID);
        dest.writeValue(countryCode);
        dest.writeValue(countryName);
        dest.writeValue(icon);
        dest.writeValue(passportCountryCode);
        dest.writeValue(disabled);
    }
}
