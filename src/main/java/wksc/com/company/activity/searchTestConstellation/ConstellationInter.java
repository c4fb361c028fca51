package wksc.com.company.activity.searchTestConstellation;

import java.util.List;

import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SearchAreaInfo;

public interface ConstellationInter {
    /**
     * position is an index into the letter list; c is that letter.
     */
    void toDive(int position, String c);

    void setFocusData(List<MyFocusInfo> data);
    void setOneData(List<MyFocusInfo> data);
    void getData(List<SearchAreaInfo> data);
}
