/*
 * Pairs a Beneficiary with a ValidationRequest so that both travel together, through Gson and
 * through Android Parcels. The two fields are written and read in the same order, beneficiary
 * first.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model4.Beneficiary;

public final class PayeeValidation
implements Parcelable {

	/**
	 * The Java name differs from the JSON key beneficiaryDetails, so Gson goes only by the
	 * annotation value; the matching setter is setPayeeDetails.
	 */
	@SerializedName("beneficiaryDetails")
	private Beneficiary payeeDetailsModel;

	@SerializedName("preValidationModel")
	private ValidationRequest preValidationModel;

	public static final Creator<PayeeValidation> CREATOR = new Creator<PayeeValidation>() {

		@Override
		public final PayeeValidation createFromParcel(Parcel in) {

			return new PayeeValidation(in);
		}

		@Override
		public final PayeeValidation[] newArray(int size) {

			return new PayeeValidation[size];
		}
	};

	public PayeeValidation() {
	}

	public PayeeValidation(Parcel in) {

		// Each nested object is resolved with its own class's loader, and a null beneficiary or
		// validation model is restored as null.
		this.payeeDetailsModel = (Beneficiary) in.readValue(Beneficiary.class.getClassLoader());
		this.preValidationModel = (ValidationRequest) in.readValue(ValidationRequest.class.getClassLoader());
	}

	public final void setPayeeDetails(Beneficiary payeeDetailsModel) {

		this.payeeDetailsModel = payeeDetailsModel;
	}

	public final void setPreValidationModel(ValidationRequest preValidationModel) {

		this.preValidationModel = preValidationModel;
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(payeeDetailsModel);
		dest.writeValue(preValidationModel);
	}
}
