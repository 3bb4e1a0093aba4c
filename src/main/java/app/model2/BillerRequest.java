/*
 * Carries the fields of a biller request both as a Gson-serialized object and as a Parcelable.
 * Setters fill the fields, and Gson maps them to the keys named in @SerializedName. writeToParcel
 * and the Parcel constructor copy all seven fields in one fixed order, and the two lists go
 * through writeList and readList.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class BillerRequest implements Parcelable {

    @SerializedName("billerId")
    private Long billerId;

    @SerializedName("dailyTransactionId")
    private Integer dailyTransactionId;

    @SerializedName("fieldIds")
    private String fieldIds;

    @SerializedName("fieldvalue")
    private String fieldvalue;

    /**
     * The list starts out null, so Gson's default settings omit the key unless a list is set;
     * reading from a Parcel always replaces it with a list.
     */
    @SerializedName("amount")
    private List<String> amount = null;

    @SerializedName("period")
    private List<String> period = null;

    @SerializedName("crdBy")
    private Integer crdBy;

    public BillerRequest() {

    }

    public final void setAmount(List<String> amount) {
        this.amount = amount;
    }

    public final void setBillerId(Long billerId) {
        this.billerId = billerId;
    }

    public final void setFieldIds(String fieldIds) {
        this.fieldIds = fieldIds;
    }

    public final void setFieldvalue(String fieldvalue) {
        this.fieldvalue = fieldvalue;
    }

    public final void setPeriod(List<String> period) {
        this.period = period;
    }

    public BillerRequest(Parcel in) {
        this.billerId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.dailyTransactionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fieldIds = ((String) in.readValue((String.class.getClassLoader())));
        this.fieldvalue = ((String) in.readValue((String.class.getClassLoader())));
        // readList adds into the given list, so it must exist first
        this.amount = new ArrayList<>();
        in.readList(this.amount, (String.class.getClassLoader()));
        this.period = new ArrayList<>();
        in.readList(this.period, (String.class.getClassLoader()));
        // crdBy is read last because it was written last; reading the fields out of order would
        // assign the values to the wrong fields.
        this.crdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerId);
        dest.writeValue(dailyTransactionId);
        dest.writeValue(fieldIds);
        dest.writeValue(fieldvalue);
        // A null list is written as a count of -1, and readList adds nothing for it, so a null
        // list comes back as an empty list.
        dest.writeList(amount);
        dest.writeList(period);
        dest.writeValue(crdBy);
    }

    public static final Parcelable.Creator<BillerRequest> CREATOR = new Parcelable.Creator<BillerRequest>() {
        @Override
        public final BillerRequest createFromParcel(Parcel in) {
            return new BillerRequest(in);
        }

        @Override
        public final BillerRequest[] newArray(int size) {
            return new BillerRequest[size];
        }
    };
}
