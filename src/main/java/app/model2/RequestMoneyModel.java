/*
 * Pairs a customer id, keyed requestMoneyCustomerId, with a ValidationRequest keyed
 * preValidationModel, so both go out as one Gson body or one Parcel. Both are set through setters
 * and may be null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RequestMoneyModel implements Parcelable
{
    @SerializedName("requestMoneyCustomerId")
    private Long requestMoneyCustomerId;
    @SerializedName("preValidationModel")
    private ValidationRequest preValidationModel;

    public static final Parcelable.Creator<RequestMoneyModel> CREATOR = new Parcelable.Creator<RequestMoneyModel>()
    {
        @Override
        public RequestMoneyModel createFromParcel(Parcel in)
        {
            return new RequestMoneyModel(in);
        }

        @Override
        public RequestMoneyModel[] newArray(int size)
        {
            return new RequestMoneyModel[size];
        }
    };

    public RequestMoneyModel()
    {
    }

    /**
     * Reads the Long id and then the ValidationRequest, in the order writeToParcel writes them;
     * swapping the order on either side would make the non-null casts fail.
     */
    public RequestMoneyModel(Parcel in)
    {
        this.requestMoneyCustomerId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.preValidationModel = ((ValidationRequest) in.readValue((ValidationRequest.class.getClassLoader())));
    }

    public final void setPreValidationModel(ValidationRequest preValidationModel)
    {
        this.preValidationModel = preValidationModel;
    }

    public final void setRequestMoneyCustomerId(Long requestMoneyCustomerId)
    {
        this.requestMoneyCustomerId = requestMoneyCustomerId;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        // Each writeValue records a type tag, so null fields come back as null.
        dest.writeValue(this.requestMoneyCustomerId);
        dest.writeValue(this.preValidationModel);
    }
}
