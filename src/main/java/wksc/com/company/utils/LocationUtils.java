/*
 * Keeps one lazily created instance that reads the newest last-known position among enabled
 * location providers and turns it into a city name with Geocoder. getInstance builds it from the
 * application context and locates once. getLocation runs on the caller's thread, including the
 * Geocoder lookup, and then replaces the stored LocationInfo. getLocationInfo returns the latest
 * result.
 */
package wksc.com.company.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import wksc.com.company.bean.LocationInfo;

/**
 * 定位：系统最近一次的位置，经 Geocoder 转成地址
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context mContext;
    private LocationInfo mLocationInfo = new LocationInfo();

    private LocationUtils(Context context) {
        // Holding the application context keeps the long-lived instance from holding an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 第一次取得时就定位一次，所以紧接着的 getLocationInfo() 已有结果
     */
    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
            instance.getLocation();
        }
        return instance;
    }

    /**
     * 同步定位：取已开启的定位方式中最新的已知位置，再反查所在城市。没有定位权限、没有位置或
     * 反查失败时，结果的 locality 为空。
     */
    public void getLocation() {
        LocationInfo info = new LocationInfo();
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. Reading last-known positions needs
            // location permission; without it the SecurityException is caught and best stays null.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the largest timestamp, e.g. a network fix newer than the GPS
                // fix wins.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限
        }
        if (best != null && Geocoder.isPresent()) {
            try {
                // Locale.CHINA asks for Chinese place names, and only one address is requested.
                List<Address> addresses = new Geocoder(mContext, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    info.setLocality(addresses.get(0).getLocality());
                }
            } catch (IOException e) {
                // 反查地址失败
            }
        }
        // A new object replaces the old one, so a failed attempt leaves locality empty rather than
        // keeping the previous city.
        mLocationInfo = info;
    }

    /**
     * 上次定位的结果，不为null
     */
    public LocationInfo getLocationInfo() {
        return mLocationInfo;
    }
}
