/*
 * Maps one article record from JSON, including a nested "@attributes" object held as a Category,
 * and round-trips all six fields through a Parcel. The Parcel constructor reads values in exactly
 * the sequence writeToParcel emits them. Adding a field means inserting it at the same position in
 * both.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ArticleModel implements Parcelable {

    /**
     * The JSON key begins with "@", which a Java field name cannot contain, so only this
     * annotation binds the key to the field.
     */
    @SerializedName("@attributes")
    @Expose
    private Category attributes;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("order")
    @Expose
    private String order;

    public ArticleModel() {
    }

    /**
     * Category's class loader lets readValue resolve the nested object's class when it is
     * unparceled.
     */
    public ArticleModel(Parcel in) {
        attributes = (Category) in.readValue(Category.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        summary = (String) in.readValue(String.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
        datetime = (String) in.readValue(String.class.getClassLoader());
        order = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ArticleModel> CREATOR = new Creator<ArticleModel>() {
        @Override
        public ArticleModel createFromParcel(Parcel in) {
            return new ArticleModel(in);
        }

        @Override
        public ArticleModel[] newArray(int size) {
            return new ArticleModel[size];
        }
    };

    public Category getAttributes() {
        return attributes;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the order matters here; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attributes);
        dest.writeValue(title);
        dest.writeValue(summary);
        dest.writeValue(url);
        dest.writeValue(datetime);
        dest.writeValue(order);
    }
}
