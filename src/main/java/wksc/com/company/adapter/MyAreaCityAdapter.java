/*
 * Reuses the province list's binding but draws its rows from the children of one province node,
 * with the city layout. Taps and long presses go to the city callbacks. An empty list is shown
 * until a province is set.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.interfaces.ChangeAreaMainInter;

/**
 * 区域弹框的城市列表（竖向）：显示所给省份的下级城市
 */
public class MyAreaCityAdapter extends MyAreaProvinceAdapter {

    /**
     * The province whose cities are shown; MyAreaCountyAdapter reads it too.
     */
    protected ChangeAreaInfo mInfo;

    public MyAreaCityAdapter(Context mContext, ChangeAreaMainInter inter) {
        super(mContext, inter);
        layoutId = R.layout.item_my_area_city;
    }

    /**
     * 省份节点，刷新所有行
     */
    public void setmInfo(ChangeAreaInfo mInfo) {
        this.mInfo = mInfo;
        notifyDataSetChanged();
    }

    @Override
    protected List<ChangeAreaInfo> getList() {
        // With no province set there are no rows, since a new empty list is returned.
        return mInfo == null ? new ArrayList<ChangeAreaInfo>() : mInfo.getChildren();
    }

    @Override
    protected void onCheck(View v, int position) {
        mInter.onCityCheck(v, position);
    }

    @Override
    protected void onLongCheck(View v, int position) {
        mInter.onCityLongCheck(v, position);
    }
}
