/*
 * Callbacks the password-reset presenter uses to report its results back to the screen.
 */
package wksc.com.company.activity.login;

import wksc.com.company.bean.UserInfo;

public interface LoginPasswordInter {
    /**
     * 点击确认后的回调
     */
    void toSure();
    /**
     * toast
     * @param message
     */
     void toshow(String message);

    /**
     * 获取用户信息
     */
     void getUserInfo(UserInfo info);
}
