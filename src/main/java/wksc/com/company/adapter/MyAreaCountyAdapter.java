/*
 * Shows the counties of one city: the city at cityPosition among the given province's children. It
 * reuses the city adapter's province field and refresh. Each tap and long press reports the city
 * position together with the county position.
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
 * 区域弹框的区县列表（流式）：显示所给省份中第 cityPosition 个城市的区县，点击时把城市位置一起回传
 */
public class MyAreaCountyAdapter extends MyAreaCityAdapter {

    /**
     * Index of the city inside mInfo's children; it has to be within that list once mInfo is set.
     */
    private int cityPosition = 0;

    public MyAreaCountyAdapter(Context mContext, ChangeAreaMainInter inter) {
        super(mContext, inter);
        layoutId = R.layout.item_my_area_county;
    }

    /**
     * 只记下城市位置，随后的 setmInfo 刷新
     */
    public void setCityPositon(int cityPosition) {
        this.cityPosition = cityPosition;
    }

    public void setCityPositon(int cityPosition, ChangeAreaInfo mInfo) {
        this.cityPosition = cityPosition;
        setmInfo(mInfo);
    }

    @Override
    protected List<ChangeAreaInfo> getList() {
        // With cityPosition 2, shows the children of the province's third city; with no province
        // set, nothing is shown.
        return mInfo == null ? new ArrayList<ChangeAreaInfo>() : mInfo.getChildren().get(cityPosition).getChildren();
    }

    @Override
    protected void onCheck(View v, int position) {
        // Both positions go back to the callback so the county can be found through its city.
        mInter.onCountyCheck(v, cityPosition, position);
    }

    @Override
    protected void onLongCheck(View v, int position) {
        mInter.onCountyLongCheck(v, cityPosition, position);
    }
}
