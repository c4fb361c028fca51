/*
 * Read-only profile of the signed-in user: nine text fields plus one government flag, all filled
 * by parsing and read through getters, with no setters to change them afterwards.
 */
package wksc.com.company.bean;

/**
 * 当前用户资料
 */
public class Info {
    private String id;
    private String account;
    private String fullName;
    private String avatar;
    private String phone;
    private String orgId;
    private String userType;
    private String sexCode;
    private String shortCode;
    /**
     * Primitive boolean, so it is false whenever parsing leaves it unset, never null.
     */
    private boolean government;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUserType() {
        return userType;
    }

    public String getSexCode() {
        return sexCode;
    }

    public String getShortCode() {
        return shortCode;
    }

    public boolean isGovernment() {
        return government;
    }
}
