// Stand-in for the map SDK's UiSettings. The stand-in map has no compass and no tilt gesture, so
// these switches change nothing.
package com.baidu.mapapi.map;

public final class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
