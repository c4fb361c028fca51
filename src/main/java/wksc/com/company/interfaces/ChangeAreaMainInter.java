package wksc.com.company.interfaces;

import android.view.View;

/**
 * Click and long-click callbacks for three levels. The first and second levels get one index. The
 * third level gets a group index and a child index. Every callback also gets the clicked view.
 */
public interface ChangeAreaMainInter {

    /**
     * 一级单位中选择
     *
     * @param pos
     */
    void onProvinceCheck(View view, int pos);

    /**
     * 一级单位中长按
     *
     * @param pos
     */
    void onProvinceLongCheck(View view, int pos);

    /**
     * 二级单位选中
     *
     * @param pos
     */
    void onCityCheck(View view, int pos);

    /**
     * 二级单位长按
     *
     * @param pos
     */
    void onCityLongCheck(View view, int pos);

    /**
     * 三级单位选中
     *
     * @param groupPos
     * @param childPos
     */
    void onCountyCheck(View view, int groupPos, int childPos);

    /**
     * 三级单位长按
     *
     * @param groupPos
     * @param childPos
     */
    void onCountyLongCheck(View view, int groupPos, int childPos);

    /**
     * 项目接口
     *
     * @param view
     * @param pos
     */
    void onProjectName(View view, int pos);

}
