/*
 * Read-only warehouse record of four strings with getters only; WarehouseAdapter reads all four,
 * in declaration order, to build its display text.
 */
package wksc.com.company.bean;

/**
 * 危化品企业仓库
 */
public class CKwhpInfo {
    private String name;
    private String chemicalName;
    private String area;
    private String storage;

    public String getName() {
        return name;
    }

    public String getChemicalName() {
        return chemicalName;
    }

    public String getArea() {
        return area;
    }

    public String getStorage() {
        return storage;
    }
}
