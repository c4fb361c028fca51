/*
 * Holds only the user's default area name, read through one getter.
 */
package wksc.com.company.bean;

/**
 * 用户的默认区域
 */
public class DeafultArea {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
