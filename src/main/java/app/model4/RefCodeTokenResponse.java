/*
 * Gson model for a reference code plus an AuthToken, with getters for both and no Parcel support.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

public final class RefCodeTokenResponse {
    @SerializedName("refCode") private String refCode;
    @SerializedName("tokenData") private AuthToken tokenData;
    public final String getRefCode() {
        return refCode;
    }
    public final AuthToken getTokenData() {
        return tokenData;
    }
}
