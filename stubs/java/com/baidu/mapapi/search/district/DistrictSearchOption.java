// Stand-in for the map SDK's DistrictSearchOption: a province or city name, and optionally a
// district (county) name within it.
package com.baidu.mapapi.search.district;

public final class DistrictSearchOption {
    String cityName;
    String districtName;

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        this.districtName = districtName;
        return this;
    }
}
