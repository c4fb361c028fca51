/*
 * Separator identity: an id and a display name, both read-only.
 */
package wksc.com.company.bean;

/**
 * 站点的分离器
 */
public class SeparatorInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
