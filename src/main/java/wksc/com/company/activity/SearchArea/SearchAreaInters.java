/*
 * Callback through which the presenter hands the fetched site list to the view.
 */
package wksc.com.company.activity.SearchArea;

import java.util.ArrayList;

import wksc.com.company.bean.MyFocusInfo;

public interface SearchAreaInters {
    void setData(ArrayList<MyFocusInfo> allSites);
}
