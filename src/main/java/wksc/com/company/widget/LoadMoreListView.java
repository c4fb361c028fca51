/*
 * A ListView whose footer holds a centered progress bar, hidden at first. Callers show it with
 * showProg while more items load, and setCanLoadMore(false) keeps it hidden from then on.
 */
package wksc.com.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 底部带加载进度条的 ListView
 */
public class LoadMoreListView extends ListView {
    private final ProgressBar mProgress;
    /**
     * Loading more is allowed by default.
     */
    private boolean canLoadMore = true;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 进度条包在一层里，隐藏时底部不留空白
        FrameLayout footer = new FrameLayout(context);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(View.GONE);
        footer.addView(mProgress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // false makes the footer not selectable, so it can't be tapped like a row.
        addFooterView(footer, null, false);
    }

    /**
     * false 时不再显示底部进度条
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (!canLoadMore) {
            showProg(false);
        }
    }

    public void showProg(boolean show) {
        // Shows only when asked and allowed, so after setCanLoadMore(false) a call to
        // showProg(true) keeps it hidden.
        mProgress.setVisibility(show && canLoadMore ? View.VISIBLE : View.GONE);
    }
}
