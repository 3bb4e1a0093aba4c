/*
 * Carries four key-related strings and an integer count from JSON, and passes them between
 * components as a Parcelable. The Parcel constructor reads the five values in the order
 * writeToParcel writes them. Only the triple-DES IV and key have getters.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CryptoKeys implements Parcelable {
    @SerializedName("EncryptionKey") private String encryptionKey = null;
    @SerializedName("DecryptionKey") private String decryptionKey = null;
    @SerializedName("TripleDESIV") private String tripleDESIV = null;
    @SerializedName("TripleDESKey") private String tripleDESKey = null;
    /**
     * Primitive int, so a missing JSON key gives 0 rather than null. It travels through the Parcel
     * with writeInt/readInt.
     */
    @SerializedName("MPINBreakCount") private int mPINBreakCount = 0;

    public final String getTripleDESIV() {
        return tripleDESIV;
    }

    public final String getTripleDESKey() {
        return tripleDESKey;
    }

    public static final Creator<CryptoKeys> CREATOR = new Creator<CryptoKeys>() {
        @Override
        public final CryptoKeys createFromParcel(Parcel in) {
            return new CryptoKeys(in);
        }

        @Override
        public final CryptoKeys[] newArray(int size) {
            return new CryptoKeys[size];
        }
    };

    /**
     * Reads four strings and then an int, matching writeToParcel. Any reordering in one method
     * must be made in the other.
     */
    public CryptoKeys(Parcel in) {
        encryptionKey = in.readString();
        decryptionKey = in.readString();
        tripleDESIV = in.readString();
        tripleDESKey = in.readString();
        mPINBreakCount = in.readInt();
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(encryptionKey);
        dest.writeString(decryptionKey);
        dest.writeString(tripleDESIV);
        dest.writeString(tripleDESKey);
        dest.writeInt(mPINBreakCount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
