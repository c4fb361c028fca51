package wksc.com.company.activity.searchTestConstellation;

import java.util.List;

import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SearchAreaInfo;

public interface ConstellationInter {
    /**
     * position is an index into the letter list; letter is the letter at that index.
     */
    void toDive(int position, String letter);

    void setFocusData(List<MyFocusInfo> data);
    void setOneData(List<MyFocusInfo> data);
    void getData(List<SearchAreaInfo> data);
}
