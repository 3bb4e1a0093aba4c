/*
 * Gson pair of a payload string and its checksum, under the keys rb and checkSum.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public final class ChecksumEnvelope {

    @SerializedName("rb")
    public String data;

    @SerializedName("checkSum")
    public String checksum;

}
