/*
 * Carries a minimum and a maximum BigDecimal amount that Gson maps from the minAmount and
 * maxAmount keys and that Android can pass between components as a Parcelable. The Parcel
 * constructor reads the two bounds in the same order that writeToParcel writes them.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class AmountLimits
implements Parcelable {

	@Expose
	@SerializedName("minAmount")
	private BigDecimal minAmount;

	@Expose
	@SerializedName("maxAmount")
	private BigDecimal maxAmount;

	public static final Creator<AmountLimits> CREATOR = new Creator<AmountLimits>() {

		@Override
		public final AmountLimits createFromParcel(Parcel in) {

			return new AmountLimits(in);
		}

		@Override
		public final AmountLimits[] newArray(int size) {

			return new AmountLimits[size];
		}
	};

	public AmountLimits() {
	}

	public AmountLimits(Parcel in) {

		// readValue returns null for a bound that was written as null, so an unset limit stays
		// unset after the round trip. BigDecimal goes through writeValue's Serializable path.
		this.minAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		this.maxAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	public final void setMaxAmount(BigDecimal maxAmount) {

		this.maxAmount = maxAmount;
	}

	public final void setMinAmount(BigDecimal minAmount) {

		this.minAmount = minAmount;
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(minAmount);
		dest.writeValue(maxAmount);
	}
}
