/*
 * Read-only metal and non-metal mine record of twenty-two parsed strings with getters only,
 * grouping licence data, mining scale, mineral classification, and waste-dump design against
 * current values.
 */
package wksc.com.company.bean;

/**
 * 金属非金属矿山信息
 */
public class Jingsu {
    private String mineLicence;
    private String mineLlicAgency;
    private String validityPeriod;
    private String minDepth;
    /**
     * Scale and design size each come as a Tons string and a Rice string; neither is converted, so
     * each is shown exactly as received.
     */
    private String minScaleTons;
    private String minScaleRice;
    private String designSizeTons;
    private String designSizeRice;
    private String minWay;
    private String mineralType;
    private String industry;
    private String mineralSpecies;
    private String mineSpecies;
    private String mineScale;
    /**
     * refuseDump, its count and its name are independent strings; the count is text, so code
     * wanting a number must parse it and handle an empty or null value.
     */
    private String refuseDump;
    private String refuseDumpNum;
    private String refuseDumpName;
    /**
     * Design and current soil volume and stack height come in pairs; comparing a pair needs both
     * parsed, since as text "95" ranks above "120".
     */
    private String designSoilVolume;
    private String nowSoilVolume;
    private String designStackHeight;
    private String nowStackHeight;
    private String securityHight;

    public String getMineLicence() {
        return mineLicence;
    }

    public String getMineLlicAgency() {
        return mineLlicAgency;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getMinDepth() {
        return minDepth;
    }

    public String getMinScaleTons() {
        return minScaleTons;
    }

    public String getMinScaleRice() {
        return minScaleRice;
    }

    public String getDesignSizeTons() {
        return designSizeTons;
    }

    public String getDesignSizeRice() {
        return designSizeRice;
    }

    public String getMinWay() {
        return minWay;
    }

    public String getMineralType() {
        return mineralType;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMineralSpecies() {
        return mineralSpecies;
    }

    public String getMineSpecies() {
        return mineSpecies;
    }

    public String getMineScale() {
        return mineScale;
    }

    public String getRefuseDump() {
        return refuseDump;
    }

    public String getRefuseDumpNum() {
        return refuseDumpNum;
    }

    public String getRefuseDumpName() {
        return refuseDumpName;
    }

    public String getDesignSoilVolume() {
        return designSoilVolume;
    }

    public String getNowSoilVolume() {
        return nowSoilVolume;
    }

    public String getDesignStackHeight() {
        return designStackHeight;
    }

    public String getNowStackHeight() {
        return nowStackHeight;
    }

    public String getSecurityHight() {
        return securityHight;
    }
}
