/*
 * Holds one saved biller entry as a mutable bean that Gson maps to and from JSON through the
 * @SerializedName keys, and that Android can flatten into a Parcel. Setters fill the identifying
 * and value fields. writeToParcel and the Parcel constructor move all twelve fields in one fixed
 * order, so both must change together whenever a field is added or moved.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillerFavorite2 implements Parcelable {

    /**
     * Lets Parcel and Bundle rebuild instances: createFromParcel hands off to the Parcel
     * constructor, and newArray makes an array of nulls for typed array reads.
     */
    public static final Creator<BillerFavorite2> CREATOR = new Creator<BillerFavorite2>() {
        @Override
        public BillerFavorite2 createFromParcel(Parcel in) {
            return new BillerFavorite2(in);
        }

        @Override
        public BillerFavorite2[] newArray(int size) {
            return new BillerFavorite2[size];
        }
    };
    /**
     * Every field is a boxed type, so an unset value stays null. A default Gson leaves null fields
     * out of the JSON, so only fields that were set or read in are sent.
     */
    @Expose
    @SerializedName("customerBillerFavoriteId")
    private Long customerBillerFavoriteId;
    @Expose
    @SerializedName("customerId")
    private Integer customerId;
    @Expose
    @SerializedName("billerId")
    private Long billerId;
    @Expose
    @SerializedName("aliasName")
    private String aliasName;
    @Expose
    @SerializedName("fieldIds")
    private String fieldIds;
    @Expose
    @SerializedName("fieldvalue")
    private String fieldvalue;
    @Expose
    @SerializedName("seq")
    private Integer seq;
    /**
     * Stays null until markEnabled is called. No method here sets it to true, so true can only
     * come in from JSON or from a Parcel.
     */
    @Expose
    @SerializedName("isDisabled")
    private Boolean isDisabled;
    @Expose
    @SerializedName("crd")
    private String crd;
    @Expose
    @SerializedName("crdBy")
    private Integer crdBy;
    @Expose
    @SerializedName("lmd")
    private String lmd;
    @Expose
    @SerializedName("lmdBy")
    private Integer lmdBy;

    public BillerFavorite2() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each readValue returns the boxed object or
     * null that writeValue tagged. If the order drifts and a Long slot meets a String, the cast
     * throws ClassCastException.
     */
    public BillerFavorite2(Parcel in) {
        this.customerBillerFavoriteId = (Long) in.readValue(Long.class.getClassLoader());
        this.customerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.billerId = (Long) in.readValue(Long.class.getClassLoader());
        this.aliasName = (String) in.readValue(String.class.getClassLoader());
        this.fieldIds = (String) in.readValue(String.class.getClassLoader());
        this.fieldvalue = (String) in.readValue(String.class.getClassLoader());
        this.seq = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.crd = (String) in.readValue(String.class.getClassLoader());
        this.crdBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lmd = (String) in.readValue(String.class.getClassLoader());
        this.lmdBy = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public final void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public final void setBillerId(Long billerId) {
        this.billerId = billerId;
    }

    public final void setCustomerBillerFavoriteId(Long customerBillerFavoriteId) {
        this.customerBillerFavoriteId = customerBillerFavoriteId;
    }

    public final void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setFieldIds(String fieldIds) {
        this.fieldIds = fieldIds;
    }

    public final void setFieldvalue(String fieldvalue) {
        this.fieldvalue = fieldvalue;
    }

    /**
     * Assigns false instead of toggling, so repeated calls leave the same state.
     */
    public final void markEnabled() {
        this.isDisabled = false;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.customerBillerFavoriteId);
        dest.writeValue(this.customerId);
        dest.writeValue(this.billerId);
        dest.writeValue(this.aliasName);
        dest.writeValue(this.fieldIds);
        dest.writeValue(this.fieldvalue);
        dest.writeValue(this.seq);
        dest.writeValue(this.isDisabled);
        dest.writeValue(this.crd);
        dest.writeValue(this.crdBy);
        dest.writeValue(this.lmd);
        dest.writeValue(this.lmdBy);
    }

}
