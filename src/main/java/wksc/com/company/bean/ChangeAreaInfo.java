/*
 * Node of a recursive area tree whose children are nodes of the same type; children has no
 * initialiser, so a leaf may hold null, and check is the only writable value.
 */
package wksc.com.company.bean;

import java.util.List;

/**
 * 切换区域树：省 → 市 → 县，expanded 为初始选中，check 为界面选中状态
 */
public class ChangeAreaInfo {
    private String areaName;
    private String codePath;
    private boolean expanded;
    private boolean check;
    private List<ChangeAreaInfo> children;

    public String getAreaName() {
        return areaName;
    }

    public String getCodePath() {
        return codePath;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ChangeAreaInfo> getChildren() {
        return children;
    }
}
