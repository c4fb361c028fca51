/*
 * Keyword-search area result with a short name and a full name path, both read-only.
 */
package wksc.com.company.bean;

/**
 * 按关键字搜索到的区域（platform/mobile/orgArea 的数组元素）
 */
public class OrgAreaInfo {
    private String areaName;
    private String areaNamePath;

    public String getAreaName() {
        return areaName;
    }

    public String getAreaNamePath() {
        return areaNamePath;
    }
}
