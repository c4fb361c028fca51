/*
 * Search-history event with a display name and a key, both set by the sender; only the name can be
 * read back.
 */
package wksc.com.company.bean;

/**
 * 搜索历史事件，key "0" 为关键字搜索
 */
public class AreaNameEvent {
    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
