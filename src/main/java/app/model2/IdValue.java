/*
 * Plain Gson bean pairing a Long id with a string value under the keys "id" and "value". Unlike
 * the neighbouring classes, it is not Parcelable.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class IdValue {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("value")
    private String value;

    public IdValue() {
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setValue(String value) {
        this.value = value;
    }

}
