/*
 * Gson-mapped holder for a nullable Long "id", writable only through setId.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class LongIdHolder {
    @SerializedName("id")
    private Long id;

    public final void setId(final Long id) {
        this.id = id;
    }
}
