/*
 * Gson model holding a reference code and an AuthToken from JSON. Only the code has a getter.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

public final class RefCodeTokenInfo {
    @SerializedName("refCode") private String refCode;
    @SerializedName("tokenData") private AuthToken tokenData;
    public final String getRefCode() {
        return refCode;
    }
}
