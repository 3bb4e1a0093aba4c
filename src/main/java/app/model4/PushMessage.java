/*
 * Represents one push notification record: ids, title and body, media and deep-link settings, read
 * state, and further text fields such as agreement, transaction and receipt numbers, payment mode,
 * amount and peachData. Gson fills all seventeen fields from their annotated keys, and two of
 * those keys differ from the field names. The Parcelable part writes and reads the fields in one
 * fixed order that differs from the declaration order, so both lists must change together.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PushMessage implements Parcelable {
    public static final Creator<PushMessage> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new PushMessage(parcel);
        }

        public final Object[] newArray(int i) {
            return new PushMessage[i];
        }
    };
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("crd")
    private String crd;
    @Expose
    @SerializedName("deepLinkURL")
    private String deepLinkURL;

    /**
     * The JSON key deepLinkType, with a capital L, maps to the field deeplinkType, which
     * getDeeplinkType returns.
     */
    @Expose
    @SerializedName("deepLinkType")
    private String deeplinkType;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * A boxed Boolean, so it is null when the key is missing. It stays null through a parcel
     * because writeValue records null.
     */
    @Expose
    @SerializedName("isExternalURL")
    private Boolean isExternalURL;
    /**
     * Also a boxed Boolean with no default applied. Both getIsRead and getRead return this value
     * as is, null included.
     */
    @Expose
    @SerializedName("isRead")
    private Boolean isRead;
    @Expose
    @SerializedName("mediaURL")
    private String mediaURL;
    /**
     * The JSON key mobileNo is stored in mobileNumber, which getMobileNumber returns.
     */
    @Expose
    @SerializedName("mobileNo")
    private String mobileNumber;
    @Expose
    @SerializedName("agreementNo")
    private String agreementNo;
    @Expose
    @SerializedName("transactionNo")
    private String transactionNo;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    @Expose
    @SerializedName("receiptNumber")
    private String receiptNumber;
    @Expose
    @SerializedName("peachData")
    private String peachData;
    @Expose
    @SerializedName("pushMessageBody")
    private String pushMessageBody;
    @Expose
    @SerializedName("pushMessageId")
    private String pushMessageId;
    @Expose
    @SerializedName("pushMessageTitle")
    private String pushMessageTitle;

    public PushMessage() {
    }

    /**
     * Reads in writeToParcel's order: id, title, body, description, crd, media URL, external flag,
     * deep-link URL, read flag, agreement, transaction, payment mode, receipt, mobile number,
     * deep-link type, amount, peachData. Most slots are Strings, so a shift would misplace text
     * without error. A String shifted into a Boolean slot would fail the cast with
     * ClassCastException.
     */
    public PushMessage(Parcel parcel) {
        this.pushMessageId = (String) parcel.readValue(String.class.getClassLoader());
        this.pushMessageTitle = (String) parcel.readValue(String.class.getClassLoader());
        this.pushMessageBody = (String) parcel.readValue(String.class.getClassLoader());
        this.description = (String) parcel.readValue(String.class.getClassLoader());
        this.crd = (String) parcel.readValue(String.class.getClassLoader());
        this.mediaURL = (String) parcel.readValue(String.class.getClassLoader());
        this.isExternalURL = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.deepLinkURL = (String) parcel.readValue(String.class.getClassLoader());
        this.isRead = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.agreementNo = (String) parcel.readValue(String.class.getClassLoader());
        this.transactionNo = (String) parcel.readValue(String.class.getClassLoader());
        this.paymentMode = (String) parcel.readValue(String.class.getClassLoader());
        this.receiptNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.mobileNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.deeplinkType = (String) parcel.readValue(String.class.getClassLoader());
        this.amount = (String) parcel.readValue(String.class.getClassLoader());
        this.peachData = (String) parcel.readValue(String.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final String getPushMessageId() {
        return this.pushMessageId;
    }

    public final String getPushMessageTitle() {
        return this.pushMessageTitle;
    }

    public final String getPushMessageBody() {
        return this.pushMessageBody;
    }

    /**
     * Returns the boxed value unchanged, so the result is null when the server omitted isRead.
     * Callers that unbox it must check for null first.
     */
    public final Boolean getIsRead() {
        return this.isRead;
    }

    public final String getCrd() {
        return crd;
    }

    public final String getDeeplinkType() {
        return deeplinkType;
    }

    /**
     * Reads the same field as getIsRead and returns the same result, null included.
     */
    public final Boolean getRead() {
        return isRead;
    }

    /**
     * Writes all seventeen fields, nulls included, in the order the Parcel constructor expects.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.pushMessageId);
        parcel.writeValue(this.pushMessageTitle);
        parcel.writeValue(this.pushMessageBody);
        parcel.writeValue(this.description);
        parcel.writeValue(this.crd);
        parcel.writeValue(this.mediaURL);
        parcel.writeValue(this.isExternalURL);
        parcel.writeValue(this.deepLinkURL);
        parcel.writeValue(this.isRead);
        parcel.writeValue(this.agreementNo);
        parcel.writeValue(this.transactionNo);
        parcel.writeValue(this.paymentMode);
        parcel.writeValue(this.receiptNumber);
        parcel.writeValue(this.mobileNumber);
        parcel.writeValue(this.deeplinkType);
        parcel.writeValue(this.amount);
        parcel.writeValue(this.peachData);
    }

    public final String getMobileNumber() {
        return mobileNumber;
    }

    public final String getPeachData() {
        return peachData;
    }
}
