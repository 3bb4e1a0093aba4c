/*
 * Carries a KYC check result: a document-uploaded flag, a KYC flag, a mobile number and an
 * AuthToken, all filled by Gson. The two flag getters turn a missing value into FALSE. The parcel
 * round trip keeps the raw nullable fields, so that default is applied on each getter call rather
 * than stored.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class KycStatus implements Parcelable {

    public static final Creator<KycStatus> CREATOR = new Creator<KycStatus>() {
        @Override
        public KycStatus createFromParcel(Parcel parcel) {
            return new KycStatus(parcel);
        }

        @Override
        public KycStatus[] newArray(int i) {
            return new KycStatus[i];
        }
    };

    @Expose
    @SerializedName("tokenData")
    private AuthToken tokenData;

    @Expose
    @SerializedName("isDocUploaded")
    private Boolean isDocUploaded;

    @Expose
    @SerializedName("kycStatus")
    private Boolean kycStatus;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    public KycStatus() {
    }

    /**
     * Reads in writeToParcel's order. tokenData comes last and is rebuilt with AuthToken's class
     * loader, so that class must be reachable from that loader.
     */
    public KycStatus(Parcel parcel) {
        this.isDocUploaded = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.kycStatus = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.mobileNo = (String) parcel.readValue(String.class.getClassLoader());
        this.tokenData = (AuthToken) parcel.readValue(AuthToken.class.getClassLoader());
    }

    /**
     * Example: JSON without isDocUploaded leaves the field null, and this returns Boolean.FALSE. A
     * stored TRUE or FALSE is returned unchanged.
     */
    public Boolean getIsDocUploaded() {
        return this.isDocUploaded != null ? this.isDocUploaded : Boolean.FALSE;
    }

    /**
     * Uses the same null-to-FALSE rule as getIsDocUploaded, so the result can be unboxed without a
     * null check.
     */
    public Boolean getKycStatus() {
        return this.kycStatus != null ? this.kycStatus : Boolean.FALSE;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public AuthToken getTokenData() {
        return this.tokenData;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, nulls included, rather than the defaulted getter values. A null flag
     * therefore stays null after a round trip, and the getters still report FALSE for it.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(isDocUploaded);
        parcel.writeValue(kycStatus);
        parcel.writeValue(mobileNo);
        parcel.writeValue(tokenData);
    }
}
