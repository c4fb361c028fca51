/*
 * Lets fragments ask their host activity to show a toast message.
 */
package wksc.com.company.activity.sensordata;

public interface SensorDataInter {
    void  toShowToast(String msg);
}
