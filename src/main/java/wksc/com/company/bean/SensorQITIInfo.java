/*
 * One sensor reading as four read-only strings; the value stays text, separate from its unit, and
 * is never parsed here.
 */
package wksc.com.company.bean;

/**
 * 传感器的一项读数
 */
public class SensorQITIInfo {
    private String name;
    private String value;
    private String unit;
    private String time;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getTime() {
        return time;
    }
}
