/*
 * Couples a CustomerAccount with a ValidationRequest, for Gson mapping and for passing between
 * Android components as a Parcelable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PreValidatedAccount
implements Parcelable {

	@SerializedName("customerAccount")
	private CustomerAccount customerAccount;

	@SerializedName("preValidationModel")
	private ValidationRequest preValidationModel;

	public static final Creator<PreValidatedAccount> CREATOR = new Creator<PreValidatedAccount>() {

		@Override
		public final PreValidatedAccount createFromParcel(Parcel in) {

			return new PreValidatedAccount(in);
		}

		@Override
		public final PreValidatedAccount[] newArray(int size) {
			return new PreValidatedAccount[size];
		}
	};

	public PreValidatedAccount() {
	}

	public PreValidatedAccount(Parcel in) {

		// Each nested value is rebuilt with its own class's loader. The order, account then
		// validation model, must match writeToParcel or the casts fail, and nulls come back as
		// null.
		this.customerAccount = (CustomerAccount) in.readValue(CustomerAccount.class.getClassLoader());
		this.preValidationModel = (ValidationRequest) in.readValue(ValidationRequest.class.getClassLoader());
	}

	/**
	 * Stores the given account reference as is, null included.
	 */
	public final void setCustomerAccount(CustomerAccount account) {

		this.customerAccount = account;
	}

	public final void setPreValidationModel(ValidationRequest preValidationModel) {

		this.preValidationModel = preValidationModel;
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	@Override
	public final void writeToParcel(Parcel source, int flags) {

		source.writeValue(this.customerAccount);
		source.writeValue(this.preValidationModel);
	}
}
