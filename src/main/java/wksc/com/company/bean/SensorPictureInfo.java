/*
 * Parcelable wrapper for one picture string. writeToParcel and the Parcel constructor move that
 * single value, so the picture passes between Android components intact. With only the protected
 * Parcel constructor, code outside the package builds instances through CREATOR or reflection.
 */
package wksc.com.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传感器图片，pictureId 为图片地址
 */
public class SensorPictureInfo implements Parcelable {
    private String pictureId;

    protected SensorPictureInfo(Parcel in) {
        pictureId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SensorPictureInfo> CREATOR = new Creator<SensorPictureInfo>() {
        @Override
        public SensorPictureInfo createFromParcel(Parcel in) {
            return new SensorPictureInfo(in);
        }

        @Override
        public SensorPictureInfo[] newArray(int size) {
            return new SensorPictureInfo[size];
        }
    };

    public String getPictureId() {
        return pictureId;
    }
}
