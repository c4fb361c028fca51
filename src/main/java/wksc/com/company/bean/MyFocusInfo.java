/*
 * Site record that Android can pass between components as a Parcelable. The Parcel constructor
 * must read fields in the same order writeToParcel writes them, so the two always change together.
 * Only focus is writable after the object is built.
 */
package wksc.com.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 站点（地图、关注、搜索、游客共用）。status 1 在线；alarmLevel 0正常 1红 2橙 3黄 4蓝；
 * sure 告警已确认；number 传感器个数；sensorNumList 各灯色的传感器个数
 */
public class MyFocusInfo implements Parcelable {
    private String orgId;
    private String orgName;
    private String orgManageType;
    private String orgLogoUrl;
    private String areaNamePath;
    private String distanceText;
    private String panoramaAddress;
    private int status;
    private int alarmLevel;
    private int number;
    private boolean sure;
    private boolean focus;
    private double latitude;
    private double longitude;
    /**
     * Initialised empty, so the Parcel constructor can append to it directly and an object built
     * with the no-argument constructor yields an empty list, not null.
     */
    private ArrayList<SiteSensorNumInfo> sensorNumList = new ArrayList<>();

    public MyFocusInfo() {
    }

    /**
     * Reads in writeToParcel's order; one mismatch shifts every later value. The list comes last,
     * as a count and then that many sensor and number int pairs.
     */
    protected MyFocusInfo(Parcel in) {
        orgId = in.readString();
        orgName = in.readString();
        orgManageType = in.readString();
        orgLogoUrl = in.readString();
        areaNamePath = in.readString();
        distanceText = in.readString();
        panoramaAddress = in.readString();
        status = in.readInt();
        alarmLevel = in.readInt();
        number = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        sure = in.readByte() != 0;
        focus = in.readByte() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Java evaluates the two readInt arguments left to right, so each pair fills sensor then
        // number; a count of 2 followed by 1,3,4,5 gives (1,3) and (4,5), and a count of 0 leaves
        // the list empty.
        for (int i = in.readInt(); i > 0; i--) {
            sensorNumList.add(new SiteSensorNumInfo(in.readInt(), in.readInt()));
        }
    }

    /**
     * Writes the strings, ints, flag bytes and coordinates, then the list as its size plus one
     * sensor and number pair per entry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(orgManageType);
        dest.writeString(orgLogoUrl);
        dest.writeString(areaNamePath);
        dest.writeString(distanceText);
        dest.writeString(panoramaAddress);
        dest.writeInt(status);
        dest.writeInt(alarmLevel);
        dest.writeInt(number);
        dest.writeByte((byte) (sure ? 1 : 0));
        dest.writeByte((byte) (focus ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(sensorNumList.size());
        for (SiteSensorNumInfo info : sensorNumList) {
            dest.writeInt(info.getSensor());
            dest.writeInt(info.getNumber());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild an instance, or an empty typed array, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<MyFocusInfo> CREATOR = new Creator<MyFocusInfo>() {
        @Override
        public MyFocusInfo createFromParcel(Parcel in) {
            return new MyFocusInfo(in);
        }

        @Override
        public MyFocusInfo[] newArray(int size) {
            return new MyFocusInfo[size];
        }
    };

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgManageType() {
        return orgManageType;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public String getAreaNamePath() {
        return areaNamePath;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getPanoramaAddress() {
        return panoramaAddress;
    }

    public int getStatus() {
        return status;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSure() {
        return sure;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ArrayList<SiteSensorNumInfo> getSensorNumList() {
        return sensorNumList;
    }
}
