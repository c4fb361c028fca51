/*
 * Callbacks from the phone presenter: show a message, or report a successful change.
 */
package wksc.com.company.activity.phone;

public interface ChangePhoneNumInter
{
    void toshow(String msg);
    void toChange();
}
