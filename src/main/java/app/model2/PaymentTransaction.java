/*
 * Describes one payment as a Gson-mapped body that can also travel between Android components as a
 * Parcelable. Callers fill it through setters, two of which fix a constant value instead of taking
 * an argument. Thirteen fields, including nested Creditor, Debitor and Field62AdditionalInfo
 * objects, pass through writeValue and readValue in one shared order. transactionDate has no
 * setter, so it only holds what Gson or a Parcel puts into it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import app.model4.Field62AdditionalInfo;

public final class PaymentTransaction
implements Parcelable {

	/**
	 * The JSON key and the field are both spelled billerTransationId, while the setter is named
	 * setBillerTransactionId; Gson reads and writes exactly this spelling.
	 */
	@SerializedName("billerTransationId")
	private Long billerTransationId;

	@SerializedName("peachRequestId")
	private String peachRequestId;

	@SerializedName("rechargeId")
	private Long rechargeId;

	@SerializedName("qrCode")
	private String qrCode;

	@SerializedName("transactionTypeCode")
	private String transactionTypeCode;

	@SerializedName("paymentType")
	private String paymentType;

	@SerializedName("transactionAmount")
	private BigDecimal transactionAmount;

	@SerializedName("transactionCurrency")
	private String transactionCurrency;

	@SerializedName("murAmount")
	private BigDecimal murAmount;

	@SerializedName("transactionDate")
	private String transactionDate;

	@SerializedName("creditorInfo")
	private Creditor creditorInformationModel;

	/**
	 * Serialized under "debitorInfo" and typed Debitor, though the Java name spells it debtor.
	 */
	@SerializedName("debitorInfo")
	private Debitor debtorInformationModel;

	/**
	 * The JSON key is "field62AditionalInfoData", spelled as shown, not the field name.
	 */
	@SerializedName("field62AditionalInfoData")
	private Field62AdditionalInfo field62AdditionalInfoModel;

	public static final Creator<PaymentTransaction> CREATOR = new Creator<PaymentTransaction>() {

		@Override
		public final PaymentTransaction createFromParcel(Parcel in) {
			return new PaymentTransaction(in);
		}

		@Override
		public final PaymentTransaction[] newArray(int size) {
			return new PaymentTransaction[size];
		}
	};

	public PaymentTransaction() {
	}

	/**
	 * Reads the thirteen values in the exact order writeToParcel writes them, and each cast must
	 * match the type written at that position. Reordering a field, or inserting one on only one
	 * side, shifts every later read and yields wrong data or a ClassCastException. BigDecimal
	 * amounts use writeValue's Serializable path, and nested models are resolved with their own
	 * class loaders.
	 */
	public PaymentTransaction(Parcel in) {

		this.billerTransationId = (Long) in.readValue(Long.class.getClassLoader());
		this.peachRequestId = (String) in.readValue(String.class.getClassLoader());
		this.rechargeId = (Long) in.readValue(Long.class.getClassLoader());
		this.qrCode = (String) in.readValue(String.class.getClassLoader());
		this.transactionTypeCode = (String) in.readValue(String.class.getClassLoader());
		this.paymentType =  (String) in.readValue(String.class.getClassLoader());
		this.transactionAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		this.transactionCurrency = (String) in.readValue(String.class.getClassLoader());
		this.murAmount =  (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		this.transactionDate = (String) in.readValue(String.class.getClassLoader());
		this.creditorInformationModel = (Creditor) in.readValue(Creditor.class.getClassLoader());
		this.debtorInformationModel = (Debitor) in.readValue(Debitor.class.getClassLoader());
		this.field62AdditionalInfoModel = (Field62AdditionalInfo) in.readValue(Field62AdditionalInfo.class.getClassLoader());
	}

	public final void setBillerTransactionId(Long billerTransactionId) {

		this.billerTransationId = billerTransactionId;
	}

	public final void setCreditorInformation(Creditor creditorInfo) {

		this.creditorInformationModel = creditorInfo;
	}

	public final void setDebtorInformation(Debitor debtorInfo) {

		this.debtorInformationModel = debtorInfo;
	}

	public final void setField62AdditionalInfo(Field62AdditionalInfo field62AdditionalInfo) {

		this.field62AdditionalInfoModel = field62AdditionalInfo;
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	/**
	 * murAmount is kept apart from transactionAmount; neither setter derives one from the other.
	 */
	public final void setMurAmount(BigDecimal murAmount) {

		this.murAmount = murAmount;
	}

	/**
	 * Sets paymentType to the fixed code "INST"; no setter accepts any other payment type.
	 */
	public final void setInstantPayment() {

		this.paymentType = "INST";
	}

	public final void setPeachRequestId(String peachRequestId) {

		this.peachRequestId = peachRequestId;
	}

	public final void setQrCode(String qrCode) {

		this.qrCode = qrCode;
	}

	public final void setRechargeId(Long rechargeId) {
		this.rechargeId = rechargeId;
	}

	public final void setTransactionAmount(BigDecimal amount) {

		this.transactionAmount = amount;
	}

	/**
	 * Sets transactionCurrency to the fixed code "MUR"; no setter accepts any other currency.
	 */
	public final void setCurrencyMur() {

		this.transactionCurrency = "MUR";
	}

	public final void setTransactionTypeCode(String transactionTypeCode) {

		this.transactionTypeCode = transactionTypeCode;
	}

	@Override
	public final void writeToParcel(Parcel source, int flags) {

		source.writeValue(this.billerTransationId);
		source.writeValue(this.peachRequestId);
		source.writeValue(this.rechargeId);
		source.writeValue(this.qrCode);
		source.writeValue(this.transactionTypeCode);
		source.writeValue(this.paymentType);
		source.writeValue(this.transactionAmount);
		source.writeValue(this.transactionCurrency);
		source.writeValue(this.murAmount);
		source.writeValue(this.transactionDate);
		source.writeValue(this.creditorInformationModel);
		source.writeValue(this.debtorInformationModel);
		source.writeValue(this.field62AdditionalInfoModel);
	}
}
