/*
 * Read-only mine profile of five parsed strings; mineType and productionStatus stay as text, so
 * code that branches on them compares strings rather than numeric codes.
 */
package wksc.com.company.bean;

/**
 * 矿山基本信息
 */
public class DinggingBaseInfo {
    private String mineName;
    private String address;
    private String legalPerson;
    private String mineType;
    private String productionStatus;

    public String getMineName() {
        return mineName;
    }

    public String getAddress() {
        return address;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getMineType() {
        return mineType;
    }

    public String getProductionStatus() {
        return productionStatus;
    }
}
