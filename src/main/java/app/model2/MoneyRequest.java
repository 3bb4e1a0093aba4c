/*
 * Bundles a transaction number, a type code, a customer id and a nested ValidationRequest for a
 * money request. Gson serializes it, and Android passes it between components as a Parcelable.
 * Callers fill it through the setters, and writeToParcel and the Parcel constructor move the four
 * fields in one shared order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MoneyRequest
implements Parcelable {

	@SerializedName("transactionNumber")
	private String transactionNumber;

	@SerializedName("typeCode")
	private String typeCode;

	@SerializedName("requestMoneyCustomerId")
	private Long requestMoneyCustomerId;

	@SerializedName("preValidationModel")
	private ValidationRequest preValidationModel;

	public static final Creator<MoneyRequest> CREATOR = new Creator<MoneyRequest>() {

		@Override
		public final MoneyRequest createFromParcel(Parcel in) {

			return new MoneyRequest(in);
		}

		@Override
		public final MoneyRequest[] newArray(int size) {

			return new MoneyRequest[size];
		}
	};

	public MoneyRequest() {
	}

	public MoneyRequest(Parcel in) {

		this.transactionNumber = (String) in.readValue(String.class.getClassLoader());
		this.typeCode = (String) in.readValue(String.class.getClassLoader());
		this.requestMoneyCustomerId = (Long) in.readValue(Long.class.getClassLoader());
		// The nested ValidationRequest is resolved with its own class's loader so readValue can
		// rebuild that type. Its slot is last, matching the last writeValue call, and a null
		// written there comes back as null.
		this.preValidationModel = (ValidationRequest) in.readValue(ValidationRequest.class.getClassLoader());
	}

	public final void setPreValidationModel(ValidationRequest preValidationModel) {

		this.preValidationModel = preValidationModel;
	}

	public final void setRequestMoneyCustomerId(Long requestMoneyCustomerId) {

		this.requestMoneyCustomerId = requestMoneyCustomerId;
	}

	public final void setTransactionNumber(String transactionNumber) {

		this.transactionNumber = transactionNumber;
	}

	public final void setTypeCode(String typeCode) {

		this.typeCode = typeCode;
	}

	@Override
	public final int describeContents() {

		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(transactionNumber);
		dest.writeValue(typeCode);
		dest.writeValue(requestMoneyCustomerId);
		dest.writeValue(preValidationModel);
	}
}
