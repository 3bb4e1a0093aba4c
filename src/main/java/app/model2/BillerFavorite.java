/*
 * Holds one saved biller favorite as Gson maps it from JSON, and lets Android hand it between
 * components as a Parcelable. All twelve fields go through writeValue and readValue in one fixed
 * sequence. Setters only store what they are given. Outside the Parcel constructor, enable is the
 * sole method that changes isDisabled, and seq, crd, crdBy, lmd and lmdBy have no setter at all.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BillerFavorite
implements Parcelable {

	@SerializedName("customerBillerFavoriteId")
	private Long customerBillerFavoriteId;

	@SerializedName("customerId")
	private Integer customerId;

	@SerializedName("billerId")
	private Long billerId;

	@SerializedName("aliasName")
	private String aliasName;

	@SerializedName("fieldIds")
	private String fieldIds;


	/**
	 * The JSON key is all lower case, "fieldvalue", while the setter is named setFieldValue; Gson
	 * reads and writes only this exact casing.
	 */
	@SerializedName("fieldvalue")
	private String fieldvalue;

	@SerializedName("seq")
	private String seq;

	@SerializedName("isDisabled")
	private Boolean isDisabled;

	@SerializedName("crd")
	private String crd;

	@SerializedName("crdBy")
	private Integer crdBy;

	@SerializedName("lmd")
	private String lmd;

	@SerializedName("lmdBy")
	private Integer lmdBy;

	public static final Creator<app.model2.BillerFavorite> CREATOR = new Creator<BillerFavorite>() {

		@Override
		public final BillerFavorite createFromParcel(Parcel in) {

			return new BillerFavorite(in);
		}

		@Override
		public final BillerFavorite[] newArray(int size) {

			return new BillerFavorite[size];
		}
	};

	public BillerFavorite() {
	}

	/**
	 * Each readValue call returns the boxed value or null exactly as it was written, so unset
	 * fields come back as null. A new field must be inserted at the same position here and in
	 * writeToParcel; otherwise every later field is read into the wrong slot and the casts fail.
	 */
	public BillerFavorite(Parcel in) {

		this.customerBillerFavoriteId = (Long) in.readValue(Long.class.getClassLoader());
		this.customerId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.billerId = (Long) in.readValue(Long.class.getClassLoader());
		this.aliasName = (String) in.readValue(String.class.getClassLoader());
		this.fieldIds = (String) in.readValue(String.class.getClassLoader());
		this.fieldvalue = (String) in.readValue(String.class.getClassLoader());
		this.seq = (String) in.readValue(String.class.getClassLoader());
		this.isDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.crd = (String) in.readValue(String.class.getClassLoader());
		this.crdBy = (Integer) in.readValue(Integer.class.getClassLoader());
		this.lmd = (String) in.readValue(String.class.getClassLoader());
		this.lmdBy = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	public final void setAliasName(String aliasName) {

		this.aliasName = aliasName;
	}

	public final void setBillerId(Long billerId) {

		this.billerId = billerId;
	}

	public final void setCustomerBillerFavoriteId(Long customerBillerFavoriteId) {

		this.customerBillerFavoriteId = customerBillerFavoriteId;
	}

	public final void setCustomerId(Integer customerId) {

		this.customerId = customerId;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public final int describeContents() {

		return 0;
	}

	// Clears the disabled flag, leaving the favorite active.
	public final void enable() {

		this.isDisabled = Boolean.FALSE;
	}

	public final void setFieldIds(String fieldIds) {

		this.fieldIds = fieldIds;
	}

	public final void setFieldValue(String fieldValue) {

		this.fieldvalue = fieldValue;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {

		out.writeValue(customerBillerFavoriteId);
		out.writeValue(customerId);
		out.writeValue(billerId);
		out.writeValue(aliasName);
		out.writeValue(fieldIds);
		out.writeValue(fieldvalue);
		out.writeValue(seq);
		out.writeValue(isDisabled);
		out.writeValue(crd);
		out.writeValue(crdBy);
		out.writeValue(lmd);
		out.writeValue(lmdBy);
	}
}
