/*
 * Holds the details of one transaction from JSON, such as amounts, accounts, reference numbers, a
 * scratch card and a message, and passes them between components as a Parcelable. The nullable
 * murAmount and transactionStatusId are parcelled after a presence byte: 0 means null, and 1 means
 * a value follows. Nested ScratchCard and MessageModel objects use writeParcelable/readParcelable.
 * The Parcel constructor mirrors writeToParcel field for field in an order that differs from the
 * declarations, so both methods must be edited together.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TransactionDetails implements Parcelable {
    public static final Creator<TransactionDetails> CREATOR = new Creator<TransactionDetails>() {
        @Override
        public final TransactionDetails createFromParcel(Parcel in) {
            return new TransactionDetails(in);
        }

        @Override
        public final TransactionDetails[] newArray(int size) {
            return new TransactionDetails[size];
        }
    };
    @SerializedName("description") private String description;
    @SerializedName("fieldValue") private String fieldValue;
    @SerializedName("fieldName") private String fieldName;
    @SerializedName("status") private String status;
    @SerializedName("murAmount") private Double murAmount;
    @SerializedName("sentTo") private String sentTo;
    @SerializedName("fromAccountNo") private String fromAccountNo;
    @SerializedName("transactionDate") private String transactionDate;
    @SerializedName("referenceNumber") private String referenceNumber;
    @SerializedName("requestId") private String requestId = null;
    @SerializedName("operatorImage") private String operatorImage = null;
    @SerializedName("mobileNumber") private String mobileNumber = null;
    @SerializedName("scratchModel") private ScratchCard scratchModel;
    @SerializedName("frequency") private String frequency;
    /**
     * Primitive int, so a missing JSON key gives 0, not null.
     */
    @SerializedName("recurrence") private int recurrence;
    @SerializedName("isScratchCardApplicable") private boolean isScratchCardApplicable = false;
    @SerializedName("message") private MessageModel message;
    @SerializedName("transactionStatusId") private Integer transactionStatusId = null;

    /**
     * Reads the fields in the order writeToParcel writes them, not the declaration order, starting
     * with status and ending with message.
     */
    public TransactionDetails(Parcel in) {
        status = in.readString();
        // Reads the presence byte written by writeToParcel. For example, a 0 byte means no double
        // follows, so the next read goes straight to sentTo.
        if (in.readByte() == 0) {
            murAmount = null;
        } else {
            murAmount = in.readDouble();
        }
        sentTo = in.readString();
        fromAccountNo = in.readString();
        transactionDate = in.readString();
        description = in.readString();
        referenceNumber = in.readString();
        requestId = in.readString();
        fieldName = in.readString();
        fieldValue = in.readString();
        frequency = in.readString();
        recurrence = in.readInt();
        // Any non-zero byte reads as true.
        isScratchCardApplicable = in.readByte() != 0;
        // The ScratchCard class loader lets readParcelable find its CREATOR. A scratch model
        // written as null comes back as null.
        scratchModel = in.readParcelable(ScratchCard.class.getClassLoader());
        operatorImage = in.readString();
        mobileNumber = in.readString();
        // Same presence-byte scheme as murAmount: 0 gives null, and 1 is followed by the int.
        if (in.readByte() == 0) {
            transactionStatusId = null;
        } else {
            transactionStatusId = in.readInt();
        }
        message = in.readParcelable(MessageModel.class.getClassLoader());
    }

    public final String getDescription() {
        return description;
    }

    public final String getFieldName() {
        return fieldName;
    }

    public final String getFieldValue() {
        return fieldValue;
    }

    public final String getFromAccountNo() {
        return fromAccountNo;
    }

    public final MessageModel getMessage() {
        return message;
    }

    public final String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Returns null when the amount was absent from the JSON or was parcelled as null.
     */
    public final Double getMurAmount() {
        return murAmount;
    }

    public final String getReferenceNumber() {
        return referenceNumber;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getSentTo() {
        return sentTo;
    }

    public final String getTransactionDate() {
        return transactionDate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // For example, a murAmount of 12.5 writes byte 1 and then the double 12.5, while null
        // writes only byte 0. This keeps the stream aligned with the constructor.
        if (murAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(murAmount);
        }
        dest.writeString(sentTo);
        dest.writeString(fromAccountNo);
        dest.writeString(transactionDate);
        dest.writeString(description);
        dest.writeString(referenceNumber);
        dest.writeString(requestId);
        dest.writeString(fieldName);
        dest.writeString(fieldValue);
        dest.writeString(frequency);
        dest.writeInt(recurrence);
        dest.writeByte((byte) (isScratchCardApplicable ? 0x01 : 0x00));
        dest.writeParcelable(scratchModel, flags);
        dest.writeString(operatorImage);
        dest.writeString(mobileNumber);
        // Same scheme for the Integer: presence byte first, then the int only when it is non-null.
        if (transactionStatusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(transactionStatusId);
        }
        dest.writeParcelable(message, flags);
    }
}
