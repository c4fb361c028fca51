/*
 * Callback that hands a list of strings to its implementer in one call.
 */
package wksc.com.company.interfaces;

import java.util.List;

public interface SiteLevelInter {
    /**
     * 站点显示级别
     *
     * @param list
     */
    void toSendLevel(List<String> list);
}
