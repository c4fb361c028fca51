/*
 * Sorts SearchAreaInfo by getSortLetters with the same rule as PinyinComparator: letters in order,
 * then "#" or null last.
 */
package wksc.com.company.utils;

import java.util.Comparator;

import wksc.com.company.bean.SearchAreaInfo;

/**
 * 按首字母排序监测星座列表，"#"排在最后
 */
public class PinyinComparatorConstellation implements Comparator<SearchAreaInfo> {

    @Override
    public int compare(SearchAreaInfo o1, SearchAreaInfo o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
