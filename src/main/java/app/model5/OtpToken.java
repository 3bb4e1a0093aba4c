package app.model5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The OTP that a validation reply hands out: its token and reference, how long it is valid, and
 * the card hash and phone number it was sent for. The screens keep them in the session until the
 * OTP is entered.
 */
public final class OtpToken implements Parcelable {

    @SerializedName("token")
    private String token;
    @SerializedName("reference")
    private String reference;
    @SerializedName("expiry")
    private Integer expiry;
    @SerializedName("cardHash")
    private String cardHash;
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public OtpToken() {
    }

    /**
     * Reads the values in the order writeToParcel writes them; a null stays null.
     */
    public OtpToken(Parcel in) {
        token = (String) in.readValue(String.class.getClassLoader());
        reference = (String) in.readValue(String.class.getClassLoader());
        expiry = (Integer) in.readValue(Integer.class.getClassLoader());
        cardHash = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
    }

    public String getToken() {
        return token;
    }

    public String getReference() {
        return reference;
    }

    public Integer getExpiry() {
        return expiry;
    }

    public String getCardHash() {
        return cardHash;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(token);
        dest.writeValue(reference);
        dest.writeValue(expiry);
        dest.writeValue(cardHash);
        dest.writeValue(phoneNumber);
    }

    public static final Creator<OtpToken> CREATOR = new Creator<OtpToken>() {
        @Override
        public OtpToken createFromParcel(Parcel in) {
            return new OtpToken(in);
        }

        @Override
        public OtpToken[] newArray(int size) {
            return new OtpToken[size];
        }
    };
}
