/*
 * Carries a validation request made of a validation type, a reference code, an OTP number and a
 * key, named for Gson and passed as a Parcel. Every field has a setter. writeToParcel writes the
 * four strings with writeValue in declaration order, and the Parcel constructor reads them back in
 * that same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//..........this file has parcelable....................

public final class ValidationRequest implements Parcelable {


    @SerializedName("validationType")
    private String validationType;
    /**
     * refCode and otpNumber use the same JSON keys as OtpVerification; validationType and key are
     * the extra fields.
     */
    @SerializedName("refCode")
    private String refCode;
    @SerializedName("otpNumber")
    private String otpNumber;
    @SerializedName("key")
    private String key;


    public final void setValidationType(String validationType) {
        this.validationType = validationType;
    }

    public final void setRefCode(String refCode) {
        this.refCode = refCode;
    }


    public final void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }


    public final void setKey(String key) {
        this.key = key;
    }




    public final static Parcelable.Creator<ValidationRequest> CREATOR = new Creator<ValidationRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final ValidationRequest createFromParcel(Parcel in) {
            return new ValidationRequest(in);
        }

        public final ValidationRequest[] newArray(int size) {
            return (new ValidationRequest[size]);
        }

    };

    /**
     * All four values are strings, so a reordered read would not fail; it would silently move, for
     * example, the OTP number into refCode.
     */
    public ValidationRequest(Parcel in) {
        this.validationType = ((String) in.readValue(String.class.getClassLoader()));
        this.refCode = ((String) in.readValue(String.class.getClassLoader()));
        this.otpNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.key = ((String) in.readValue(String.class.getClassLoader()));
    }

    public ValidationRequest() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(validationType);
        dest.writeValue(refCode);
        dest.writeValue(otpNumber);
        dest.writeValue(key);
    }
}
