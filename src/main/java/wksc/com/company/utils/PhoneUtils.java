/*
 * Phone-number helpers. Call tidyPhone before isPhoneNumber, because typed spaces fail the
 * pattern.
 */
package wksc.com.company.utils;

/**
 * 手机号工具
 */
public class PhoneUtils {

    /**
     * 去掉输入时插入的空格，"138 1234 5678" -> "13812345678"
     */
    public static String tidyPhone(String phone) {
        return phone == null ? null : phone.replaceAll("\\s", "");
    }

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string, so "+8613812345678" fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
