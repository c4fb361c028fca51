/*
 * Callbacks through which LoginPresenter returns the token, the profile and errors, and moves on
 * to the main screen.
 */
package wksc.com.company.activity.login;

import wksc.com.company.bean.Info;
import wksc.com.company.bean.Token;

public interface LoginInter {
    void tochange(Token token);
    void getUserInfos(Info info);
    void loginError();
    void errormsg();
    void toMain();
}
