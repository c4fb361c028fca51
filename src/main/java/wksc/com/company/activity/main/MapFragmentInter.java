/*
 * Declares the callbacks that MapFragmentPresenter uses to hand server results to the map screen:
 * site lists, weather, polymerization data, project lists and area-change lists.
 */
package wksc.com.company.activity.main;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.bean.AreaProjectInfo;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.Polymerization;
import wksc.com.company.bean.WeatherInfo;

public interface MapFragmentInter {
    /**
     * When the site request fails, this may receive the previously loaded list again, or the
     * presenter's initial empty list.
     */
    void setData(ArrayList<MyFocusInfo> list);

    void setWeather(WeatherInfo info);

    void setPolymerizationdata(Polymerization polymerization);

    /**
     * The presenter calls this only with lists that hold two or more entries.
     */
    void getProjectData(ArrayList<AreaProjectInfo> list);

    void changeProject(int position, String areaName, String cityName);

    void setChangeList(List<ChangeAreaInfo>list);

    /**
     * Takes the last confirmed province, city and county positions and the level chosen.
     */
    void setAreaPosition(int oldProvince, int oldCity, int oldCounty, int oldChooseNum);
    void setArea(String areaName,String cityName );
}
