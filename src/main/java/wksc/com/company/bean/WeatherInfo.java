/*
 * Weather reading whose temperature is a whole int, 0 when parsing leaves it unset; code and
 * weather stay text.
 */
package wksc.com.company.bean;

/**
 * 天气，code 见 WeatherUtils
 */
public class WeatherInfo {
    private String code;
    private String weather;
    private int temperature;

    public String getCode() {
        return code;
    }

    public String getWeather() {
        return weather;
    }

    public int getTemperature() {
        return temperature;
    }
}
