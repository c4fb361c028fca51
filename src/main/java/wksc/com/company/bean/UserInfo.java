/*
 * Holds one read-only string, the logon name, and nothing else.
 */
package wksc.com.company.bean;

/**
 * 找回密码时按手机号查到的账户
 */
public class UserInfo {
    private String logonName;

    public String getLogonName() {
        return logonName;
    }
}
