/*
 * Bundles a Beneficiary with a ValidationRequest so both travel as one Gson body or one Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.Beneficiary;

import com.google.gson.annotations.SerializedName;

public final class PayeeValidationModel implements Parcelable
{
    @SerializedName("beneficiaryDetails")
    private Beneficiary payeeDetailsModel;
    @SerializedName("preValidationModel")
    private ValidationRequest preValidationModel;

    public static final Creator<PayeeValidationModel> CREATOR = new Creator<PayeeValidationModel>()
    {
        @Override
        public PayeeValidationModel createFromParcel(Parcel in)
        {
            return new PayeeValidationModel(in);
        }

        @Override
        public PayeeValidationModel[] newArray(int size)
        {
            return new PayeeValidationModel[size];
        }
    };

    public PayeeValidationModel()
    {
    }

    /**
     * Each readValue resolves the types it reads through the class loader passed in. The
     * Beneficiary must be read before the ValidationRequest because writeToParcel writes them in
     * that order; reading them the other way round would hand each cast the wrong object.
     */
    public PayeeValidationModel(Parcel in)
    {
        this.payeeDetailsModel = ((Beneficiary) in.readValue((Beneficiary.class.getClassLoader())));
        this.preValidationModel = ((ValidationRequest) in.readValue((ValidationRequest.class.getClassLoader())));
    }

    public final void setPayeeDetailsModel(Beneficiary payeeDetailsModel)
    {
        this.payeeDetailsModel = payeeDetailsModel;
    }

    public final void setPreValidationModel(ValidationRequest preValidationModel)
    {
        this.preValidationModel = preValidationModel;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.payeeDetailsModel);
        dest.writeValue(this.preValidationModel);
    }
}
