/*
 * Read-only tailings-pond record that pairs design values with current ones for both capacity and
 * height, all stored as text.
 */
package wksc.com.company.bean;

/**
 * 尾矿库信息
 */
public class DinggingClassInfo {
    private String name;
    private String grade;
    private String damType;
    private String designCapacity;
    /**
     * Compare with designCapacity only after parsing both strings; as text, "9" sorts after "10".
     */
    private String nowCapacity;
    private String designHeight;
    private String nowHeight;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getDamType() {
        return damType;
    }

    public String getDesignCapacity() {
        return designCapacity;
    }

    public String getNowCapacity() {
        return nowCapacity;
    }

    public String getDesignHeight() {
        return designHeight;
    }

    public String getNowHeight() {
        return nowHeight;
    }
}
