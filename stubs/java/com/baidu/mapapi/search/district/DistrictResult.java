// Stand-in for the map SDK's DistrictResult: the centre and outline of a found area, or
// error = RESULT_NOT_FOUND.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DistrictResult extends SearchResult {
    private LatLng centerPt;
    private List<List<LatLng>> polylines;

    /**
     * From an area of stubs/resources/mapstub/districts.json, or null for none found.
     */
    DistrictResult(JSONObject area) {
        if (area == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        error = ERRORNO.NO_ERROR;
        centerPt = latLng(area.optJSONArray("center"));
        List<LatLng> outline = new ArrayList<>();
        JSONArray points = area.optJSONArray("outline");
        for (int i = 0; i < points.length(); i++) {
            outline.add(latLng(points.optJSONArray(i)));
        }
        polylines = new ArrayList<>();
        polylines.add(outline);
    }

    private static LatLng latLng(JSONArray latLng) {
        return new LatLng(latLng.optDouble(0), latLng.optDouble(1));
    }

    public LatLng getCenterPt() {
        return centerPt;
    }

    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
