/*
 * A title bar built in code: a back label on the left and a centered title, inside a
 * RelativeLayout. Callers set the text with setTitle and give the back label its action with
 * setLeftOnClickListener; the label does nothing until then.
 */
package wksc.com.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题
 */
public class TitleHeaderBar extends RelativeLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;

    public TitleHeaderBar(Context context) {
        this(context, null);
    }

    public TitleHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, e.g. 36 at density 3.0. It is the base unit for the side padding and the
        // bar height.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Four units, 48dp, is the minimum bar height.
        setMinimumHeight(4 * pad);

        mLeftView = new TextView(context);
        mLeftView.setText("< 返回");
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(pad, 0, pad, 0);
        // MATCH_PARENT height makes the whole height of the bar tappable beside the label.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftView, leftParams);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar, not in the space right of the label, so a long single-line
        // title can overlap the back label.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }
}
