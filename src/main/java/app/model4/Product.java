/*
 * Describes one product offer: id, names, price, validity, priority and several text attributes,
 * all parsed by Gson from the annotated keys. imagePath is an int with no annotations; it is set
 * through setImagePath and is carried through the parcel. The Parcel constructor reads thirteen
 * values in the same order writeToParcel writes them. That order differs from the field
 * declaration order, so a new field must be added at the same point in both methods.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Product implements Parcelable {
    public static final Creator<Product> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new Product(parcel);
        }

        public final Object[] newArray(int i) {
            return new Product[i];
        }
    };
    @Expose
    @SerializedName("data")
    private String data;
    /**
     * An int rather than a boxed type, so a new Product holds 0 here until setImagePath or a
     * parcel sets it.
     */
    private int imagePath;
    @Expose
    @SerializedName("friendlyName")
    private String friendlyName;
    /**
     * A boxed Double, so a missing price stays null and getPrice returns null. Unboxing that
     * result directly would throw NullPointerException.
     */
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("priority")
    private Long priority;
    @Expose
    @SerializedName("productId")
    private Long productId;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("serviceType")
    private String serviceType;
    @Expose
    @SerializedName("sms")
    private String sms;
    @Expose
    @SerializedName("subCategory")
    private String subCategory;
    @Expose
    @SerializedName("validity")
    private Long validity;
    @Expose
    @SerializedName("voice")
    private String voice;

    public Product() {
    }

    /**
     * The last read is unboxed into the int imagePath. writeToParcel always writes
     * Integer.valueOf(imagePath), so that slot is never null for parcels this class made. The
     * other twelve values may be null and stay null.
     */
    public Product(Parcel parcel) {
        this.productId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.productName = (String) parcel.readValue(String.class.getClassLoader());
        this.friendlyName = (String) parcel.readValue(String.class.getClassLoader());
        this.serviceType = (String) parcel.readValue(String.class.getClassLoader());
        this.validity = (Long) parcel.readValue(Long.class.getClassLoader());
        this.data = (String) parcel.readValue(String.class.getClassLoader());
        this.voice = (String) parcel.readValue(String.class.getClassLoader());
        this.sms = (String) parcel.readValue(String.class.getClassLoader());
        this.region = (String) parcel.readValue(String.class.getClassLoader());
        this.priority = (Long) parcel.readValue(Long.class.getClassLoader());
        this.subCategory = (String) parcel.readValue(String.class.getClassLoader());
        this.price = (Double) parcel.readValue(Double.class.getClassLoader());
        this.imagePath = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final Long getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getFriendlyName() {
        return this.friendlyName;
    }

    /**
     * A boxed Long, so the result is null when the validity key was absent from the JSON.
     */
    public final Long getValidity() {
        return this.validity;
    }

    public final String getData() {
        return this.data;
    }

    public final String getVoice() {
        return this.voice;
    }

    public final String getSms() {
        return this.sms;
    }

    public final String getSubCategory() {
        return this.subCategory;
    }

    public final Double getPrice() {
        return this.price;
    }

    /**
     * This order defines the parcel layout: id and names first, price twelfth, and imagePath last
     * as a boxed Integer. Any reordering must be repeated in the Parcel constructor.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.productId);
        parcel.writeValue(this.productName);
        parcel.writeValue(this.friendlyName);
        parcel.writeValue(this.serviceType);
        parcel.writeValue(this.validity);
        parcel.writeValue(this.data);
        parcel.writeValue(this.voice);
        parcel.writeValue(this.sms);
        parcel.writeValue(this.region);
        parcel.writeValue(this.priority);
        parcel.writeValue(this.subCategory);
        parcel.writeValue(this.price);
        parcel.writeValue(Integer.valueOf(this.imagePath));
    }

    public final int getImagePath() {
        return this.imagePath;
    }

    /**
     * Apart from reading a parcel, this is the only way the code shown here changes imagePath.
     */
    public final void setImagePath(int i) {
        this.imagePath = i;
    }
}
