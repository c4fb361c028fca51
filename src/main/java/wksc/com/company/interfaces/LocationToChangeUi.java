package wksc.com.company.interfaces;

import wksc.com.company.bean.LocationInfo;

/**
 * Called with the LocationInfo to show in the UI, and the caller's isProject flag.
 */
public interface LocationToChangeUi {

    /**
     * 定位到区域
     *
     * @param address
     * @param isProject
     */
    void toChangeUi(LocationInfo address, boolean isProject);
}
