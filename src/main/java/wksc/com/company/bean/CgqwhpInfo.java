/*
 * Read-only tank-area record of four strings; tankNum and capacity are text, not numbers, so any
 * sum or comparison must parse them first.
 */
package wksc.com.company.bean;

/**
 * 危化品企业储罐区
 */
public class CgqwhpInfo {
    private String name;
    private String chemicalName;
    private String tankNum;
    private String capacity;

    public String getName() {
        return name;
    }

    public String getChemicalName() {
        return chemicalName;
    }

    public String getTankNum() {
        return tankNum;
    }

    public String getCapacity() {
        return capacity;
    }
}
