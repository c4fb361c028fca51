/*
 * Converts Chinese text to toneless pinyin through pinyin4j, using one shared instance from
 * getInstance. getSelling walks the string one char at a time, so characters that are not Han pass
 * through unchanged.
 */
package wksc.com.company.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 每个汉字换成不带声调的小写拼音（多音字取第一个读音），ü写作v，其他字符原样保留，"绿ab" -> "lvab"
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            // A null or empty array means c has no pinyin reading, so it is kept as is.
            if (pinyin != null && pinyin.length > 0) {
                // Drops the tone digit and turns "u:" into "v", e.g. "lu:4" becomes "lv".
                sb.append(pinyin[0].replaceAll("[0-9]", "").replace("u:", "v"));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
