/*
 * Write-only request body: three setters fill it, and with no getters its values are read only
 * when the object is serialized to JSON.
 */
package wksc.com.company.bean;

/**
 * 修改密码请求体
 */
public class ChangePasswordInfo {
    private String userId;
    private String originalPass;
    private String newPass;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOriginalPass(String originalPass) {
        this.originalPass = originalPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
