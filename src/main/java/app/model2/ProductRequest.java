/*
 * Holds a product request, made up of product and customer ids, an amount as text and two Boolean
 * flags, for use with Gson and with Parcel transfer. Every field is written with writeValue and
 * read with readValue in the order productId, customerId, amount, isAirtime, isAirbox, which lets
 * each one stay null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProductRequest implements Parcelable {

    public ProductRequest(Parcel in) {
        productId = ((Long) in.readValue((Long.class.getClassLoader())));
        customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        amount = ((String) in.readValue((String.class.getClassLoader())));
        // The boxed Boolean type means a null flag written by writeValue is read back as null
        // instead of failing to unbox.
        isAirtime = (((Boolean) in.readValue((Boolean.class.getClassLoader()))));
        isAirbox = (((Boolean) in.readValue((Boolean.class.getClassLoader()))));
    }

    @Expose
    @SerializedName("productId")
    private Long productId;

    @Expose
    @SerializedName("customerId")
    private Integer customerId;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("isAirtime")
    private Boolean isAirtime;

    @Expose
    @SerializedName("isAirbox")
    private Boolean isAirbox;

    public ProductRequest() {
    }

    public final void setIsAirbox(Boolean isAirbox) {
        this.isAirbox = isAirbox;
    }

    public final void setIsAirtime(Boolean isAirtime) {
        this.isAirtime = isAirtime;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Any change to this order needs the same change in the Parcel constructor, because values
        // are read back by position, not by name.
        dest.writeValue(productId);
        dest.writeValue(customerId);
        dest.writeValue(amount);
        dest.writeValue(isAirtime);
        dest.writeValue(isAirbox);
    }

    public static final Parcelable.Creator<ProductRequest> CREATOR = new Parcelable.Creator<ProductRequest>() {
        @Override
        public final ProductRequest createFromParcel(Parcel in) {
            return new ProductRequest(in);
        }

        @Override
        public final ProductRequest[] newArray(int size) {
            return new ProductRequest[size];
        }
    };
}
