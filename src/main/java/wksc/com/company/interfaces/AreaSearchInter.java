package wksc.com.company.interfaces;

/**
 * 搜索区域点击
 */
public interface AreaSearchInter {
    /**
     * 区域搜索点击
     *
     * @param name
     * @param index
     */
    void onCitySearch(String name, int index);
}
