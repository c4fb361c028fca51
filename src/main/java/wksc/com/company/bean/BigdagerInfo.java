/*
 * Read-only major-hazard-source record of four strings; with no setters or constructor arguments,
 * its fields can only be filled reflectively, as JSON parsing does.
 */
package wksc.com.company.bean;

/**
 * 危化品企业重大危险源
 */
public class BigdagerInfo {
    private String name;
    private String level;
    private String chemicalName;
    private String riskValue;

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getChemicalName() {
        return chemicalName;
    }

    public String getRiskValue() {
        return riskValue;
    }
}
