/*
 * Maps server weather codes to drawable resource ids. The instance has no state.
 */
package wksc.com.company.utils;

import wksc.com.company.R;

/**
 * 天气代码转图标
 */
public class WeatherUtils {

    /**
     * 服务端天气代码：0 晴，1 多云，2 阴，3-6 雨，7-9 雪，10 雾，其他未知
     */
    public int getPicture(int code) {
        if (code == 0) {
            return R.drawable.weather_sunny;
        } else if (code == 1) {
            return R.drawable.weather_cloudy;
        } else if (code == 2) {
            return R.drawable.weather_overcast;
        } else if (code >= 3 && code <= 6) {
            return R.drawable.weather_rain;
        } else if (code >= 7 && code <= 9) {
            return R.drawable.weather_snow;
        } else if (code == 10) {
            return R.drawable.weather_fog;
        }
        return R.drawable.weather_unknown;
    }
}
