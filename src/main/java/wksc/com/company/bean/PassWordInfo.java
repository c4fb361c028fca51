/*
 * Write-only request body for password recovery; phoneNumber, newCheckPass, randomNumber and
 * loginName are each set separately, and only serialization reads them back.
 */
package wksc.com.company.bean;

/**
 * 找回密码请求体
 */
public class PassWordInfo {
    private String phoneNumber;
    private String newCheckPass;
    private String randomNumber;
    private String loginName;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNewCheckPass(String newCheckPass) {
        this.newCheckPass = newCheckPass;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
