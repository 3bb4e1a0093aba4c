/*
 * Holds one scratch card's state, dates, payment status, transaction ids and display colours,
 * parsed by Gson and passed as a Parcelable. Nullable numbers and booleans are encoded by hand. So
 * writeToParcel and the Parcel constructor must follow the same field order and the same marker
 * scheme.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class ScratchCard implements Parcelable {

    @SerializedName("scratchCardId")
    private Integer scratchCardId;

    @SerializedName("isProcessed")
    private Boolean isProcessed;

    @SerializedName("scratched")
    private Boolean scratched;

    @SerializedName("scratchedDt")
    private String scratchedDt;

    @SerializedName("processedDt")
    private String processedDt;

    @SerializedName("paymentStatus")
    private String paymentStatus;

    @SerializedName("dailyTransactionId")
    private Integer dailyTransactionId;

    @SerializedName("processedDailyTransactionId")
    private String processedDailyTransactionId;

    @SerializedName("imageName")
    private String imageName;

    @SerializedName("startColor")
    private String startColor;

    @SerializedName("centerColor")
    private String centerColor;

    @SerializedName("endColor")
    private String endColor;

    /**
     * Stays null when the JSON omits it, and the presence byte preserves that null across a
     * parcel.
     */
    @SerializedName("gradientAngle")
    private Integer gradientAngle;

    @SerializedName("scratchCardAmount")
    private BigDecimal scratchCardAmount;

    public ScratchCard(Parcel in) {
        // A presence byte comes before each nullable Integer: 0 means null with no int after it,
        // and 1 means an int follows. For example, scratchCardId 42 is read as byte 1 then int 42,
        // and null is just byte 0.
        if (in.readByte() == 0) {
            scratchCardId = null;
        } else {
            scratchCardId = in.readInt();
        }
        // Nullable booleans are stored as a byte: 0 = null, 1 = true, 2 = false
        byte isProcessedVal = in.readByte();
        // Tri-state decode: byte 2 makes isProcessedVal == 1 false, byte 1 gives true, and byte 0
        // gives null.
        isProcessed = isProcessedVal == 0 ? null : isProcessedVal == 1;
        byte scratchedVal = in.readByte();
        scratched = scratchedVal == 0 ? null : scratchedVal == 1;
        scratchedDt = in.readString();
        processedDt = in.readString();
        paymentStatus = in.readString();
        if (in.readByte() == 0) {
            dailyTransactionId = null;
        } else {
            dailyTransactionId = in.readInt();
        }
        processedDailyTransactionId = in.readString();
        imageName = in.readString();
        startColor = in.readString();
        centerColor = in.readString();
        endColor = in.readString();
        if (in.readByte() == 0) {
            gradientAngle = null;
        } else {
            gradientAngle = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's presence-byte read. Leaving out the marker would shift every
        // later field by the wrong number of bytes.
        if (scratchCardId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(scratchCardId);
        }
        // Encodes null as 0, true as 1 and false as 2. False cannot be 0 because 0 already means
        // null.
        dest.writeByte((byte) (isProcessed == null ? 0 : isProcessed ? 1 : 2));
        dest.writeByte((byte) (scratched == null ? 0 : scratched ? 1 : 2));
        dest.writeString(scratchedDt);
        dest.writeString(processedDt);
        dest.writeString(paymentStatus);
        if (dailyTransactionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dailyTransactionId);
        }
        dest.writeString(processedDailyTransactionId);
        dest.writeString(imageName);
        dest.writeString(startColor);
        dest.writeString(centerColor);
        dest.writeString(endColor);
        if (gradientAngle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gradientAngle);
        }
    }

    public static final Creator<ScratchCard> CREATOR = new Creator<ScratchCard>() {
        @Override
        public ScratchCard createFromParcel(Parcel in) {
            return new ScratchCard(in);
        }

        @Override
        public ScratchCard[] newArray(int size) {
            return new ScratchCard[size];
        }
    };
}
