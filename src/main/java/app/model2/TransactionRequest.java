/*
 * Holds a transaction number and a request id as strings, for Gson and for passing between Android
 * components as a Parcelable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionRequest
implements Parcelable {

	@SerializedName("transactionNumber")
	@Expose
	private String transactionNumber;

	@SerializedName("requestId")
	@Expose
	private String requestId;

	public static final Creator<TransactionRequest> CREATOR = new Creator<TransactionRequest>() {

		@Override
		public final TransactionRequest createFromParcel(Parcel in) {

			return new TransactionRequest(in);
		}

		@Override
		public final TransactionRequest[] newArray(int size) {

			return new TransactionRequest[size];
		}
	};

	public TransactionRequest() {
	}

	public TransactionRequest(Parcel in) {

		// The strings go through readValue rather than readString, so they must be written with
		// writeValue, as writeToParcel does; mixing the two styles would misread the type tag.
		this.transactionNumber = (String) in.readValue(String.class.getClassLoader());
		this.requestId = (String) in.readValue(String.class.getClassLoader());
	}

	public final void setRequestId(String requestId) {

		this.requestId = requestId;
	}

	public final void setTransactionNumber(String transactionNumber) {

		this.transactionNumber = transactionNumber;
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	@Override
	public final void writeToParcel(Parcel source, int flags) {

		source.writeValue(this.transactionNumber);
		source.writeValue(this.requestId);
	}
}
