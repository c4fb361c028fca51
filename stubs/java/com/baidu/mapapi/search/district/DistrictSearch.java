// Stand-in for the map SDK's online district search: answers from the areas in
// stubs/resources/mapstub/districts.json (provinces holding cities holding districts, each with a
// centre and an outline as [latitude, longitude] pairs). The answer is posted to the main thread,
// as the real service answers later, on the main thread.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

public class DistrictSearch {
    private static JSONArray areas;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up cityName anywhere in the data, then, when districtName is given, districtName
     * within it. Names match with or without their last 省/市/区/县.
     */
    public boolean searchDistrict(DistrictSearchOption option) {
        JSONObject area = find(areas(), option.cityName);
        if (area != null && option.districtName != null && !option.districtName.isEmpty()) {
            area = find(area.optJSONArray("children"), option.districtName);
        }
        final DistrictResult result = new DistrictResult(area);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDistrictResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static JSONObject find(JSONArray list, String name) {
        if (list == null || name == null) {
            return null;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject area = list.optJSONObject(i);
            if (bare(area.optString("name")).equals(bare(name))) {
                return area;
            }
            JSONObject inner = find(area.optJSONArray("children"), name);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static String bare(String name) {
        return name.length() > 2 ? name.replaceAll("[省市区县]$", "") : name;
    }

    private static synchronized JSONArray areas() {
        if (areas == null) {
            Scanner scanner = new Scanner(DistrictSearch.class.getResourceAsStream("/mapstub/districts.json"), "UTF-8");
            try {
                areas = new JSONArray(scanner.useDelimiter("\\A").next());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            } finally {
                scanner.close();
            }
        }
        return areas;
    }
}
