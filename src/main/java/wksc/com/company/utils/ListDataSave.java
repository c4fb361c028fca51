/*
 * Keeps string lists as JSON text under a tag in a named private SharedPreferences file.
 * setDataList writes with Gson, getDataList reads back, and clearDataList empties the whole file.
 */
package wksc.com.company.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 把字符串列表以JSON保存在SharedPreferences里
 */
public class ListDataSave {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void setDataList(String tag, List<String> dataList) {
        // apply writes to disk in the background, but the new value is visible to getDataList at
        // once.
        preferences.edit().putString(tag, gson.toJson(dataList)).apply();
    }

    /**
     * 保存的列表；没有保存过时返回空列表，不返回null
     */
    public List<String> getDataList(String tag) {
        // A tag never saved gives null from getString, which Gson turns into null, replaced below
        // by an empty list.
        List<String> list = gson.fromJson(preferences.getString(tag, null), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public void clearDataList() {
        // Removes every tag in this preference file, not only one list.
        preferences.edit().clear().apply();
    }
}
