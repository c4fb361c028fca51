/*
 * Aggregated map data: a site list plus province, city and county summaries, each with a site
 * count, an alarm level and a position. None of the lists is initialised, so one missing from a
 * reply stays null.
 */
package wksc.com.company.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合数据：站点与按省、市、县聚合的个数及最高告警等级
 */
public class Polymerization {
    private ArrayList<MyFocusInfo> siteList;
    private List<Aggregation> provinceList;
    private List<Aggregation> municipalityList;
    private List<Aggregation> countyList;

    public List<Aggregation> getProvinceList() {
        return provinceList;
    }

    public List<Aggregation> getMunicipalityList() {
        return municipalityList;
    }

    public List<Aggregation> getCountyList() {
        return countyList;
    }

    /**
     * Returns the ArrayList field through a List type, so callers get the same list object.
     */
    public List<MyFocusInfo> getSiteList() {
        return siteList;
    }

    /**
     * 一个区域的聚合
     */
    public static class Aggregation {
        private String aggregationName;
        private int siteNumber;
        private int alarmLevel;
        private double latitude;
        private double longitude;

        public String getAggregationName() {
            return aggregationName;
        }

        public int getSiteNumber() {
            return siteNumber;
        }

        public int getAlarmLevel() {
            return alarmLevel;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
