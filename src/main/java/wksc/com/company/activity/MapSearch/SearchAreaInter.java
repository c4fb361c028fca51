package wksc.com.company.activity.MapSearch;

/**
 * Implemented by MapSearchActivity; SearchAreaInfoAdater calls it before a result opens.
 */
public interface SearchAreaInter {
    void saveSearchHistory(String tag);
}
