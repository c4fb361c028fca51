/*
 * Count of sensors in one light colour; the two-argument constructor is how MyFocusInfo rebuilds
 * entries from a parcel.
 */
package wksc.com.company.bean;

/**
 * 站点某一灯色的传感器个数：sensor 0绿 1红 2橙 3黄 4蓝 5灰 6未确认红
 */
public class SiteSensorNumInfo {
    private int sensor;
    private int number;

    public SiteSensorNumInfo() {
    }

    public SiteSensorNumInfo(int sensor, int number) {
        this.sensor = sensor;
        this.number = number;
    }

    public int getSensor() {
        return sensor;
    }

    public int getNumber() {
        return number;
    }
}
