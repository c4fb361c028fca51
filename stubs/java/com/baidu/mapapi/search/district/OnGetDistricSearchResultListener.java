// Stand-in for the map SDK's district search listener (the SDK spells it "Distric").
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
