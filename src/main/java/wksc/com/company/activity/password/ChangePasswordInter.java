/*
 * Callbacks the presenter uses to show a message or report success.
 */
package wksc.com.company.activity.password;

public interface ChangePasswordInter
{
    void toSure();
    void toshow(String msg);
}
