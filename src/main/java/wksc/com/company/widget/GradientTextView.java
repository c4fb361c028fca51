/*
 * A TextView that paints its text with a left-to-right LinearGradient across the view's width.
 * setmColorList sets the colors and redraws.
 */
package wksc.com.company.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字从左到右渐变着色的 TextView；没设颜色时按普通文字颜色画
 */
public class GradientTextView extends TextView {
    private int[] mColorList;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 渐变的颜色，至少两个，从左到右
     */
    public void setmColorList(int[] colorList) {
        mColorList = colorList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on each draw so it follows the current width. With fewer than two
        // colors it is cleared and the normal text color is used, since LinearGradient needs at
        // least two.
        getPaint().setShader(mColorList == null || mColorList.length < 2 ? null
                : new LinearGradient(0, 0, getWidth(), 0, mColorList, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
