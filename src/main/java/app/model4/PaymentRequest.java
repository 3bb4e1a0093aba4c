/*
 * Describes a payment request between a customer and a merchant: both mobile numbers, a request
 * id, QR code text and the amount, all as Strings. Code can build it with the no-arg constructor
 * and setters, Gson maps each field to its annotated key, and the Parcelable part moves it between
 * components. Both the Parcel constructor and writeToParcel use the order merchant number,
 * customer number, request id, QR code, amount.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymentRequest implements Parcelable {
    public static final Creator<PaymentRequest> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new PaymentRequest(parcel);
        }

        public final Object[] newArray(int i) {
            return new PaymentRequest[i];
        }
    };
    @Expose
    @SerializedName("customerMobileNumber")
    private String customerMobileNumber;
    @Expose
    @SerializedName("merchantMobileNumber")
    private String merchantMobileNumber;
    @Expose
    @SerializedName("peachRequestId")
    private String peachRequestId;
    /**
     * The JSON key is qRCode with this exact casing. getQRCode and setQRCode both reach this
     * field.
     */
    @Expose
    @SerializedName("qRCode")
    private String qRCode;
    /**
     * The amount is kept as text, so this class applies no rounding, parsing or number format.
     * Whatever string is set is what gets serialized.
     */
    @Expose
    @SerializedName("requestedAmount")
    private String requestedAmount;

    public PaymentRequest() {
    }

    /**
     * Every slot is a String, so a misordered read would not throw. Instead it would put, for
     * example, the QR code into the amount, so keep this list in step with writeToParcel.
     */
    public PaymentRequest(Parcel parcel) {
        this.merchantMobileNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.customerMobileNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.peachRequestId = (String) parcel.readValue(String.class.getClassLoader());
        this.qRCode = (String) parcel.readValue(String.class.getClassLoader());
        this.requestedAmount = (String) parcel.readValue(String.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final String getMerchantMobileNumber() {
        return this.merchantMobileNumber;
    }

    public final void setMerchantMobileNumber(String str) {
        this.merchantMobileNumber = str;
    }

    public final String getPeachRequestId() {
        return this.peachRequestId;
    }

    public final void setPeachRequestId(String str) {
        this.peachRequestId = str;
    }

    public final String getRequestedAmount() {
        return this.requestedAmount;
    }

    public final void setRequestedAmount(String str) {
        this.requestedAmount = str;
    }

    public final String getQRCode() {
        return this.qRCode;
    }

    public final void setQRCode(String str) {
        this.qRCode = str;
    }

    public final void setCustomerMobileNumber(String str) {
        this.customerMobileNumber = str;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.merchantMobileNumber);
        parcel.writeValue(this.customerMobileNumber);
        parcel.writeValue(this.peachRequestId);
        parcel.writeValue(this.qRCode);
        parcel.writeValue(this.requestedAmount);
    }
}
