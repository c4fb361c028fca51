/*
 * Callback that receives the tab list loaded by SensorDetailsPresenter.getTab.
 */
package wksc.com.company.activity.sensordetails;

import java.util.List;

import wksc.com.company.bean.SensorDetailsTabBean;

public interface SensorDetailsInter {

    void getTab(List<SensorDetailsTabBean> mList);
}
