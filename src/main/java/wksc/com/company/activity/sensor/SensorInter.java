/*
 * Callbacks a view implements so SensorPresenter can hand it parsed sensor, QITI and separator
 * data, or a message.
 */
package wksc.com.company.activity.sensor;

import java.util.List;

import wksc.com.company.bean.SensorInfo;
import wksc.com.company.bean.SensorQITIInfo;
import wksc.com.company.bean.SeparatorInfo;

public interface SensorInter {
    void getData(SensorInfo data);

    void getOneSensorInfo(List<SensorQITIInfo> data);

    void getSeparatorInfo(List<SeparatorInfo> data);

    void showMsg(String msg);
}
