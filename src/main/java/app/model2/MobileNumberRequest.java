/*
 * Gson-only bean holding one mobile number string under the key "mobileNumber"; it has no Parcel
 * support.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MobileNumberRequest {

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public MobileNumberRequest() {
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
