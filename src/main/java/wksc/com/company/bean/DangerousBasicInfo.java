/*
 * Read-only basic profile of a hazardous-chemical enterprise, made of eight parsed strings with
 * getters and no setters.
 */
package wksc.com.company.bean;

/**
 * 危化品企业基本信息
 */
public class DangerousBasicInfo {
    private String enterpriseName;
    /**
     * Kept as text, so letters and leading zeros in the code survive parsing.
     */
    private String creditCode;
    private String legalPerson;
    private String contactPhone;
    private String address;
    private String industry;
    private String scale;
    /**
     * Status is raw text; callers compare or show it as a string.
     */
    private String productionStatus;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getIndustry() {
        return industry;
    }

    public String getScale() {
        return scale;
    }

    public String getProductionStatus() {
        return productionStatus;
    }
}
