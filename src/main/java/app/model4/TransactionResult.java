/*
 * Holds a transaction outcome from JSON, made up of response text, a status flag and a status
 * code. All three are parcelled with writeValue/readValue, so nulls survive a round trip.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionResult implements Parcelable {
    @Expose @SerializedName("transactionResponse") private String transactionResponse = null;
    @Expose @SerializedName("transactionStatus") private Boolean transactionStatus = null;
    @SerializedName("transactionStatusCode")
    @Expose private String transactionStatusCode = null;

    public final String getTransactionResponse() {
        return transactionResponse;
    }

    public final Boolean getTransactionStatus() {
        // Null maps to false, so a response without "transactionStatus" reads the same as an
        // explicit false.
        return transactionStatus != null ? transactionStatus : false;
    }

    public final String getTransactionStatusCode() {
        return transactionStatusCode;
    }

    /**
     * Reads the three tagged values in the order writeToParcel writes them: response, status, then
     * code.
     */
    public TransactionResult(Parcel in) {
        transactionResponse = ((String) in.readValue((String.class.getClassLoader())));
        transactionStatus = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        transactionStatusCode = ((String) in.readValue((String.class.getClassLoader())));
    }

    public TransactionResult() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionResponse);
        dest.writeValue(transactionStatus);
        dest.writeValue(transactionStatusCode);
    }

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>() {
        @Override
        public final TransactionResult createFromParcel(Parcel in) {
            return new TransactionResult(in);
        }

        @Override
        public final TransactionResult[] newArray(int size) {
            return new TransactionResult[size];
        }
    };
}
