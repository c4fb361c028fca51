/*
 * Map-refresh event whose key and type are set once, in the constructor.
 */
package wksc.com.company.bean;

/**
 * 地图刷新事件
 */
public class DealChangeInfo {
    private String key;
    private int type;

    public DealChangeInfo(String key, int type) {
        this.key = key;
        this.type = type;
    }
}
