/*
 * Wraps a single string id that Gson maps under "id" and that Android can pass as a Parcelable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ReferenceIdModel
implements Parcelable {

	@SerializedName("id")
	private String id;

	public static final Creator<ReferenceIdModel> CREATOR = new Creator<ReferenceIdModel>() {

		@Override
		public final ReferenceIdModel createFromParcel(Parcel in) {

			return new ReferenceIdModel(in);
		}

		@Override
		public final ReferenceIdModel[] newArray(int size) {

			return new ReferenceIdModel[size];
		}
	};

	public ReferenceIdModel() {
	}

	public ReferenceIdModel(Parcel in) {

		// Uses readString rather than readValue, matching writeString in writeToParcel. Both calls
		// handle a null id, which comes back as null.
		this.id = in.readString();
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	public final void setId(String id) {

		this.id = id;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.id);
	}
}
