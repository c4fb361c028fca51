/*
 * Orders SiteModel by sortLetters through compareLetters, which PinyinComparatorConstellation also
 * uses.
 */
package wksc.com.company.utils;

import java.util.Comparator;

import wksc.com.company.bean.SiteModel;

/**
 * 按首字母排序站点，"#"排在最后
 */
public class PinyinComparator implements Comparator<SiteModel> {

    @Override
    public int compare(SiteModel o1, SiteModel o2) {
        return compareLetters(o1.sortLetters, o2.sortLetters);
    }

    /**
     * A-Z in order, "#" (and a missing letter) after all others.
     */
    static int compareLetters(String a, String b) {
        // null is treated as "#", so sites without a letter sort last.
        a = a == null ? "#" : a;
        b = b == null ? "#" : b;
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("#")) {
            return 1;
        }
        if (b.equals("#")) {
            return -1;
        }
        // Plain String order, so "A" comes before "B", and lowercase letters would sort after
        // every uppercase one.
        return a.compareTo(b);
    }
}
