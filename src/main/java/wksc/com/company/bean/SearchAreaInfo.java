/*
 * Site search result; id and name come from the reply, while sortLetters and focus are settable so
 * the client can assign index letters and the focus flag after parsing.
 */
package wksc.com.company.bean;

/**
 * 站点搜索结果（things/appSite/getPerSite 的数组元素）
 */
public class SearchAreaInfo {
    private String id;
    private String orgName;
    private String sortLetters;
    private boolean focus;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
