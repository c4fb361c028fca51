/*
 * Project visible to the user; its code and name are read-only, and only the check flag can change
 * as a list toggles selection.
 */
package wksc.com.company.bean;

/**
 * 用户可见的项目，check 为界面选中状态
 */
public class AreaProjectInfo {
    private String project;
    private String projectName;
    private boolean check;

    public String getProject() {
        return project;
    }

    public String getProjectName() {
        return projectName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
