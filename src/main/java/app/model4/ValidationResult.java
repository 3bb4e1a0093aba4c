/*
 * Holds a validation result from JSON: a transaction number, a validity flag, a type code, an RTP
 * charge response, an OtpToken and an auth type. All six fields are parcelled with
 * writeValue/readValue, in the same order in the constructor and in writeToParcel. Nested objects
 * travel inside the same Parcel through writeValue.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import app.model5.OtpToken;

import com.google.gson.annotations.SerializedName;

public final class ValidationResult implements Parcelable {
    @SerializedName("transactionNumber") private String transactionNumber = null;
    @SerializedName("isValid") private Boolean isValid = null;
    @SerializedName("typeCode") private String typeCode = null;
    /**
     * The field name adds "Model", but the JSON key it maps to is "validateRTPResponse".
     */
    @SerializedName("validateRTPResponse") private ChargeResponseModel validateRTPResponseModel =
            null;
    @SerializedName("otpToken") private OtpToken otpToken = null;
    @SerializedName("authType") private String authType = null;

    public final String getAuthType() {
        return authType;
    }

    /**
     * Returns null when "isValid" is absent, so unboxing the result directly can throw
     * NullPointerException.
     */
    public final Boolean getIsValid() {
        return isValid;
    }

    public final OtpToken getOtpToken() {
        return otpToken;
    }

    public final String getTransactionNumber() {
        return transactionNumber;
    }

    public final String getTypeCode() {
        return typeCode;
    }

    public final ChargeResponseModel getValidateRTPResponseModel() {
        return validateRTPResponseModel;
    }

    /**
     * Reads the six tagged values in the exact order writeToParcel writes them. A mismatch makes
     * one of the casts fail with ClassCastException.
     */
    public ValidationResult(Parcel in) {
        transactionNumber = ((String) in.readValue((String.class.getClassLoader())));
        isValid = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        typeCode = ((String) in.readValue((String.class.getClassLoader())));
        // readValue can only rebuild a ChargeResponseModel that writeValue could write, meaning
        // one that is Parcelable or Serializable. The class loader argument lets the framework
        // locate that class.
        validateRTPResponseModel =
                ((ChargeResponseModel) in.readValue((ChargeResponseModel.class.getClassLoader())));
        // The same rule applies to the OtpToken from app.model5: it must be a type that writeValue
        // accepts, and its class loader is passed for lookup.
        otpToken = ((OtpToken) in.readValue((OtpToken.class.getClassLoader())));
        authType = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-arg constructor for instances filled by Gson. All fields start as null.
     */
    public ValidationResult() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionNumber);
        dest.writeValue(isValid);
        dest.writeValue(typeCode);
        dest.writeValue(validateRTPResponseModel);
        dest.writeValue(otpToken);
        dest.writeValue(authType);
    }

    public static final Creator<ValidationResult> CREATOR = new Creator<ValidationResult>() {
        @Override
        public final ValidationResult createFromParcel(Parcel in) {
            return new ValidationResult(in);
        }

        @Override
        public final ValidationResult[] newArray(int size) {
            return new ValidationResult[size];
        }
    };

}
