/*
 * One separator's name and picture URL list, passed between Android components as a Parcelable;
 * the constructor reads fields back in the order writeToParcel wrote them.
 */
package wksc.com.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个分离器的数据与图片地址
 */
public class SeparatorOneInfo implements Parcelable {
    private String name;
    /**
     * Empty for objects built with the public constructor; the Parcel constructor replaces it with
     * the list read from the parcel.
     */
    private List<String> pictureUrls = new ArrayList<>();

    public SeparatorOneInfo() {
    }

    protected SeparatorOneInfo(Parcel in) {
        name = in.readString();
        // createStringArrayList returns null when a null list was written, so pictureUrls can be
        // null after unparceling.
        pictureUrls = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(pictureUrls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SeparatorOneInfo> CREATOR = new Creator<SeparatorOneInfo>() {
        @Override
        public SeparatorOneInfo createFromParcel(Parcel in) {
            return new SeparatorOneInfo(in);
        }

        @Override
        public SeparatorOneInfo[] newArray(int size) {
            return new SeparatorOneInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }
}
