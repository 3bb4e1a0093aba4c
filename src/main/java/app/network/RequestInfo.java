/*
 * Per-request header fields under short JSON keys: request id, user id, channel, token, session
 * key, nonce and API version. RequestBuilder fills them for outgoing calls, and JsonRequest reads
 * sessionKey, requestId and nonce from the reply header to rebuild the decryption key.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RequestInfo implements Parcelable {

    @SerializedName("r")
    public String requestId;
    @SerializedName("sr")
    public String userId;
    @SerializedName("c")
    public String channel;
    @SerializedName("j")
    public String token;
    @SerializedName("s")
    public String sessionKey;
    /**
     * Stored as text but must hold an integer, because both RequestBuilder and JsonRequest parse
     * it with Integer.parseInt.
     */
    @SerializedName("i")
    public String nonce;
    @SerializedName("l")
    public String apiVersion;

    public RequestInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, from requestId through apiVersion.
     */
    public RequestInfo(Parcel in) {
        requestId = in.readString();
        userId = in.readString();
        channel = in.readString();
        token = in.readString();
        sessionKey = in.readString();
        nonce = in.readString();
        apiVersion = in.readString();
    }

    public static final Creator<RequestInfo> CREATOR = new Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel in) {
            return new RequestInfo(in);
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };

    @Override
    public String toString() {
        // Like DeviceInfo, each value is quoted as it stands, so a null field prints as "null" in
        // quotes.
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"r\":\"" + requestId + "\",");
        builder.append("\"sr\":\"" + userId + "\",");
        builder.append("\"c\":\"" + channel + "\",");
        builder.append("\"j\":\"" + token + "\",");
        builder.append("\"s\":\"" + sessionKey + "\",");
        builder.append("\"i\":\"" + nonce + "\",");
        builder.append("\"l\":\"" + apiVersion + "\"");
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeString(userId);
        dest.writeString(channel);
        dest.writeString(token);
        dest.writeString(sessionKey);
        dest.writeString(nonce);
        dest.writeString(apiVersion);
    }
}
