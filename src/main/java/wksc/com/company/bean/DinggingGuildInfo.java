/*
 * Read-only mine licence record of four strings; validityPeriod and firstForDate are kept as
 * unparsed text, so no date arithmetic happens here.
 */
package wksc.com.company.bean;

/**
 * 矿山许可证
 */
public class DinggingGuildInfo {
    private String licenseNum;
    private String lssuAuthority;
    private String validityPeriod;
    private String firstForDate;

    public String getLicenseNum() {
        return licenseNum;
    }

    public String getLssuAuthority() {
        return lssuAuthority;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getFirstForDate() {
        return firstForDate;
    }
}
