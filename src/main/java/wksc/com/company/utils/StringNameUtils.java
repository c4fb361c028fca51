/*
 * Shortens site names for display. changeName cuts at 8 chars and changeNames at 12, both through
 * cut, which turns null into "".
 */
package wksc.com.company.utils;

/**
 * 站点名称的显示长度
 */
public class StringNameUtils {

    /**
     * 地图标注上的名称，超过8个字截断加"..."
     */
    public static String changeName(String name) {
        return cut(name, 8);
    }

    /**
     * 标题栏上的名称，超过12个字截断加"..."
     */
    public static String changeNames(String name) {
        return cut(name, 12);
    }

    private static String cut(String name, int max) {
        if (name == null) {
            return "";
        }
        // Length counts UTF-16 chars, e.g. a 10-char name becomes its first 8 chars plus "...".
        return name.length() > max ? name.substring(0, max) + "..." : name;
    }
}
