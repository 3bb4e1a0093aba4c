/*
 * Holds a numeric amount and its currency code as Gson fills them from JSON, and carries both
 * across Android Parcels. writeToParcel and the Parcel constructor must handle the two fields in
 * the same order, currency then value.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AmountModel implements Parcelable {

    @SerializedName("value")
    @Expose
    private Double value;
    @SerializedName("currency")
    @Expose
    private String currency;

    public AmountModel() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. readValue returns null for a null
     * that was written, so either field may come back null.
     */
    public AmountModel(Parcel in) {
        currency = (String) in.readValue(String.class.getClassLoader());
        value = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currency);
        dest.writeValue(value);
    }

    public static final Creator<AmountModel> CREATOR = new Creator<AmountModel>() {
        @Override
        public AmountModel createFromParcel(Parcel in) {
            return new AmountModel(in);
        }

        @Override
        public AmountModel[] newArray(int size) {
            return new AmountModel[size];
        }
    };
}
