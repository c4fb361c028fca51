/*
 * Current-location holder with one locality string that can be read or replaced.
 */
package wksc.com.company.bean;

/**
 * 当前定位
 */
public class LocationInfo {
    private String locality;

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }
}
