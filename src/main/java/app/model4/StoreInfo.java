/*
 * Describes a store with its id, merchant id, mobile number and name, read by Gson, where the name
 * comes from the "storeName" key. The Parcel constructor and writeToParcel handle name first with
 * writeString and readString, then the other three with writeValue, and both sides have to keep
 * that order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StoreInfo implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StoreInfo> CREATOR = new Parcelable.Creator() {

        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return (new StoreInfo[size]);
        }

    };

    @SerializedName("storeId")
    @Expose
    private String storeId;
    /**
     * Boxed Long, so a missing "merchantId" stays null through Gson and through parcelling,
     * because writeValue records null.
     */
    @SerializedName("merchantId")
    @Expose
    private Long merchantId;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("storeName")
    @Expose
    private String name;

    public StoreInfo() {
    }

    /**
     * readString pairs with writeString for name, and that pair also carries null. Switching one
     * side alone to readValue or writeValue would misalign the stream, because writeValue adds a
     * type tag.
     */
    public StoreInfo(Parcel in) {
        name = in.readString();
        merchantId = (Long) in.readValue(Long.class.getClassLoader());
        storeId = (String) in.readValue(String.class.getClassLoader());
        mobileNumber = (String) in.readValue(String.class.getClassLoader());
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getStoreId() {
        return storeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeValue(merchantId);
        dest.writeValue(storeId);
        dest.writeValue(mobileNumber);
    }

}
