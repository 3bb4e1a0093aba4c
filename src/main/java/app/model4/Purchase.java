/*
 * Records one purchase: ids for the purchase, customer and product, an amount, three flags, and
 * the crd/lmd strings with their crdBy/lmdBy values. Gson reads it, and it is passed as a
 * Parcelable. Every field is a boxed or reference type, so any of them may be null, and
 * writeValue/readValue carry that null through the parcel.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Purchase implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("customerId")
    @Expose
    private Long customerId;
    @SerializedName("productId")
    @Expose
    private Long productId;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("isAirtime")
    @Expose
    private Boolean isAirtime;
    @SerializedName("isAirbox")
    @Expose
    private Boolean isAirbox;
    @SerializedName("isDisabled")
    @Expose
    private Boolean isDisabled;
    @SerializedName("crd")
    @Expose
    private String crd;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, for example a
     * Double for a number or a String for text.
     */
    @SerializedName("crdBy")
    @Expose
    private Object crdBy;
    @SerializedName("lmd")
    @Expose
    private String lmd;
    @SerializedName("lmdBy")
    @Expose
    private Object lmdBy;

    public Purchase() {
    }

    /**
     * Reads the eleven fields in the same order writeToParcel writes them. readValue returns the
     * stored object, including null, and each cast must match the type that was written.
     */
    public Purchase(Parcel in) {
        this.id = (Long) in.readValue((Long.class.getClassLoader()));
        this.customerId = (Long) in.readValue((Long.class.getClassLoader()));
        this.productId = (Long) in.readValue((Long.class.getClassLoader()));
        this.amount = (Double) in.readValue((Double.class.getClassLoader()));
        this.isAirtime = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isAirbox = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isDisabled = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.crd = (String) in.readValue((String.class.getClassLoader()));
        // No cast is needed here: readValue returns whatever type was written for crdBy, provided
        // writeValue could encode it.
        this.crdBy = in.readValue((Object.class.getClassLoader()));
        this.lmd = (String) in.readValue((String.class.getClassLoader()));
        this.lmdBy = in.readValue((Object.class.getClassLoader()));
    }


    public Long getId() {
        return id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, which is how a null Long or Boolean is
        // told apart from a real one.
        dest.writeValue(id);
        dest.writeValue(customerId);
        dest.writeValue(productId);
        dest.writeValue(amount);
        dest.writeValue(isAirtime);
        dest.writeValue(isAirbox);
        dest.writeValue(isDisabled);
        dest.writeValue(crd);
        dest.writeValue(crdBy);
        dest.writeValue(lmd);
        dest.writeValue(lmdBy);
    }

    public static final Parcelable.Creator<Purchase> CREATOR = new Creator<Purchase>() {
        @Override
        public Purchase createFromParcel(Parcel source) {
            return new Purchase(source);
        }

        @Override
        public Purchase[] newArray(int size) {
            return new Purchase[size];
        }
    } ;

}
