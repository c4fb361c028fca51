/*
 * Parses a JSON array string into a List whose element type is cls, so elements become cls objects
 * rather than maps.
 */
package wksc.com.company.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 字符串工具
 */
public class StringUtil {

    /**
     * 把JSON数组解析成cls类型的列表，"null"得到null
     */
    public static <T> List<T> getObjectList(String json, Class<T> cls) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
