/*
 * Carries a page number and a creditor id, which Gson serializes under "pageNo" and "creditorId"
 * and which are flattened into a Parcel in that order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CreditorPageRequest implements Parcelable {

    public static final Creator<CreditorPageRequest> CREATOR = new Creator<CreditorPageRequest>() {
        @Override
        public CreditorPageRequest createFromParcel(Parcel in) {
            return new CreditorPageRequest(in);
        }

        @Override
        public CreditorPageRequest[] newArray(int size) {
            return new CreditorPageRequest[size];
        }
    };
    @SerializedName("pageNo")
    private Integer pageNo;
    @SerializedName("creditorId")
    private String creditorId;

    public CreditorPageRequest() {
    }

    /**
     * Reads pageNo before creditorId, matching writeToParcel. Swapping the order on either side
     * makes the Integer cast fail on a String.
     */
    public CreditorPageRequest(Parcel in) {
        this.pageNo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.creditorId = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setCreditorId(String creditorId) {
        this.creditorId = creditorId;
    }

    public final void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pageNo);
        dest.writeValue(this.creditorId);
    }

}
