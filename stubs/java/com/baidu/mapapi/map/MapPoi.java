// Stand-in for the map SDK's MapPoi (a tapped point of interest). The stand-in map shows no
// points of interest, so none is ever handed out.
package com.baidu.mapapi.map;

public final class MapPoi {
}
