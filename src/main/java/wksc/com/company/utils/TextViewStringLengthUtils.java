/*
 * Gives text width in pixels using the TextView's own Paint, so its text size and typeface apply.
 */
package wksc.com.company.utils;

import android.widget.TextView;

/**
 * 文字宽度
 */
public class TextViewStringLengthUtils {

    /**
     * text 用 textView 的画笔画出来的宽度（px）
     */
    public static float measureTextWidth(TextView textView, String text) {
        return textView.getPaint().measureText(text);
    }
}
