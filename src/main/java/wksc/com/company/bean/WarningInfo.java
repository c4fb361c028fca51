/*
 * Read-only alarm record linking a site and a sensor by id and name; alarmLevel is a primitive
 * int, so it is 0 when parsing leaves it unset, and alarmTime stays unparsed text.
 */
package wksc.com.company.bean;

/**
 * 告警信息
 */
public class WarningInfo {
    private String orgId;
    private String orgName;
    private String sensorId;
    private String sensorName;
    private int alarmLevel;
    private String alarmTime;
    private String content;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getContent() {
        return content;
    }
}
