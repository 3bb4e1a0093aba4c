/*
 * Wraps a biller lookup reply from the server: a result number, a description, an operation time,
 * the biller id and a BillFieldLists payload. The getters expose these under other names:
 * getStatusCode for ResultNo, getMessage for ResultDescription and getBillDetails for Result.
 * Parcelling uses writeValue and readValue in one fixed order that differs from the declaration
 * order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillerResponse implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BillerResponse> CREATOR = new Parcelable.Creator() {

        @Override
        public BillerResponse createFromParcel(Parcel in) {
            return new BillerResponse(in);
        }

        @Override
        public BillerResponse[] newArray(int size) {
            return (new BillerResponse[size]);
        }

    };

    @SerializedName("biller_id")
    @Expose
    private String billerId;
    @SerializedName("ResultNo")
    @Expose
    private String resultNo;
    @SerializedName("ResultDescription")
    @Expose
    private String resultDescription;
    @SerializedName("OperationTime")
    @Expose
    private String operationTime;
    @SerializedName("Result")
    @Expose
    private BillFieldLists result;

    public BillerResponse() {
    }

    /**
     * The order here is billerId, result, resultNo, resultDescription, operationTime, matching
     * writeToParcel. BillFieldLists' class loader is passed so that readValue can locate that type
     * when it decodes result.
     */
    public BillerResponse(Parcel in) {
        billerId = (String) in.readValue(String.class.getClassLoader());
        result = (BillFieldLists) in.readValue(BillFieldLists.class.getClassLoader());
        resultNo = (String) in.readValue(String.class.getClassLoader());
        resultDescription = (String) in.readValue(String.class.getClassLoader());
        operationTime = (String) in.readValue(String.class.getClassLoader());
    }

    public BillFieldLists getBillDetails() {
        return result;
    }

    public String getMessage() {
        return resultDescription;
    }

    public String getStatusCode() {
        return resultNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerId);
        dest.writeValue(result);
        dest.writeValue(resultNo);
        dest.writeValue(resultDescription);
        dest.writeValue(operationTime);
    }

}
