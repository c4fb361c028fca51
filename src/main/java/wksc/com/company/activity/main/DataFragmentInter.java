/*
 * Callback contract a data-list screen implements so its presenter can hand it a message, an alarm
 * list or a pre-alarm list.
 */
package wksc.com.company.activity.main;

import java.util.List;

import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.WarningInfo;

/**
 * 数据列表
 */

public interface DataFragmentInter {

    void toShow(String message);

    void getWarning(List<WarningInfo> warningInfoList);

    void getDataWarning(List<MyFocusInfo> myFocusInfoList);
}
