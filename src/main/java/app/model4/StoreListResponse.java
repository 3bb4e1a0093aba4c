/*
 * Holds a list of StoreInfo entries from the JSON key storeList plus a rowCount value, parsed by
 * Gson and passed as a Parcelable.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StoreListResponse implements Parcelable {

    @SerializedName("storeList")
    @Expose
    private ArrayList<StoreInfo> merchantListModels = null;
    @SerializedName("rowCount")
    @Expose
    private Integer rowCount;

    public StoreListResponse() {
    }


    /**
     * Reads the list first and then the count, the same order writeToParcel uses. readList fills
     * the fresh ArrayList, and a null list written earlier reads back empty.
     */
    public StoreListResponse(Parcel in) {
        this.merchantListModels = new ArrayList<>();
        in.readList(this.merchantListModels, StoreInfo.class.getClassLoader());
        // readValue keeps a null rowCount as null rather than 0.
        this.rowCount = (Integer) in.readValue((Integer.class.getClassLoader()));
    }

    public ArrayList<StoreInfo> getMerchantListModels() {
        return merchantListModels;
    }

    public Integer getRowCount() {
        return rowCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(merchantListModels);
        dest.writeValue(rowCount);
    }

    public static final Parcelable.Creator<StoreListResponse> CREATOR = new Parcelable.Creator<StoreListResponse>() {
        @Override
        public StoreListResponse createFromParcel(Parcel source) {
            return new StoreListResponse(source);
        }

        @Override
        public StoreListResponse[] newArray(int size) {
            return new StoreListResponse[size];
        }
    };

}
