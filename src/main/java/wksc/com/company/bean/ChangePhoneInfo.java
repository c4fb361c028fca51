/*
 * Write-only request body for a phone-number change; each of its four strings has its own setter,
 * any left unset stays null, and only serialization reads them back.
 */
package wksc.com.company.bean;

/**
 * 更换手机号请求体
 */
public class ChangePhoneInfo {
    private String newPhoneNum;
    private String randomNumber;
    private String phoneNumber;
    private String userId;

    public void setNewPhoneNum(String newPhoneNum) {
        this.newPhoneNum = newPhoneNum;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
