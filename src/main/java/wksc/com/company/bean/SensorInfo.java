/*
 * Sensors of one site: the site's identity plus a nested list of read-only sensor entries.
 */
package wksc.com.company.bean;

import java.util.List;

/**
 * 站点的传感器（things/sensor/getSensorByOrgId）
 */
public class SensorInfo {
    private String orgId;
    private String orgName;
    /**
     * Has no initialiser, so a reply without the list leaves it null rather than empty.
     */
    private List<Sensor> sensorList;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public List<Sensor> getSensorList() {
        return sensorList;
    }

    /**
     * 一个传感器，sensorLevel 同 SensorDetailsActivity 的等级
     */
    public static class Sensor {
        private String sensorId;
        private String sensorName;
        private String sensorType;
        /**
         * Primitive int, so it is 0 when parsing leaves it unset.
         */
        private int sensorLevel;

        public String getSensorId() {
            return sensorId;
        }

        public String getSensorName() {
            return sensorName;
        }

        public String getSensorType() {
            return sensorType;
        }

        public int getSensorLevel() {
            return sensorLevel;
        }
    }
}
