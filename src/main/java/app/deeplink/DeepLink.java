package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A push message's link, handed from the push service or the launcher extras to the screens that
 * follow it under the "deepLink" extra. Gson fills it from the push data, whose keys are the same
 * as the extras EntryActivity reads.
 */
public final class DeepLink implements Parcelable {

    @SerializedName("pushMessageId")
    private String pushMessageId;
    @SerializedName("callBackSerReqId")
    private String callBackSerReqId;
    /**
     * Where the link leads, for example "browser", "requestmoney" or "verifieddocuments".
     */
    @SerializedName("deeplinkType")
    private String deeplinkType;
    @SerializedName("deeplinkURL")
    private String deeplinkURL;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("externalURL")
    private String externalURL;
    /**
     * The payment request QR text that a "peachrequestmoney" link carries.
     */
    @SerializedName("peachData")
    private String peachData;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public DeepLink() {
    }

    /**
     * Reads the nine values in the order writeToParcel writes them.
     */
    public DeepLink(Parcel in) {
        pushMessageId = in.readString();
        callBackSerReqId = in.readString();
        deeplinkType = in.readString();
        deeplinkURL = in.readString();
        mobileNumber = in.readString();
        externalURL = in.readString();
        peachData = in.readString();
        title = in.readString();
        message = in.readString();
    }

    /**
     * The push message id, which the screens mark as read.
     */
    public String getId() {
        return pushMessageId;
    }

    public void setPushMessageId(String pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    public void setCallBackSerReqId(String callBackSerReqId) {
        this.callBackSerReqId = callBackSerReqId;
    }

    public String getDeeplinkType() {
        return deeplinkType;
    }

    public void setDeeplinkType(String deeplinkType) {
        this.deeplinkType = deeplinkType;
    }

    /**
     * The address that a "browser" link opens.
     */
    public String getLinkUrl() {
        return deeplinkURL;
    }

    public void setDeeplinkURL(String deeplinkURL) {
        this.deeplinkURL = deeplinkURL;
    }

    public String getNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    public String getQrPayload() {
        return peachData;
    }

    public void setPeachData(String peachData) {
        this.peachData = peachData;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushMessageId);
        dest.writeString(callBackSerReqId);
        dest.writeString(deeplinkType);
        dest.writeString(deeplinkURL);
        dest.writeString(mobileNumber);
        dest.writeString(externalURL);
        dest.writeString(peachData);
        dest.writeString(title);
        dest.writeString(message);
    }

    public static final Creator<DeepLink> CREATOR = new Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel in) {
            return new DeepLink(in);
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };
}
