/*
 * Lays out RecyclerView items from left to right and wraps to a new row when the next item would
 * pass the right padding. The whole content scrolls vertically. onLayoutChildren binds and places
 * every item, records totalHeight, and subtracts offsetY so a relayout keeps the scroll position.
 * scrollVerticallyBy moves all children and keeps offsetY within the content.
 */
package wksc.com.company.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：条目从左到右排，排不下就换行；内容比控件高时可上下滑动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final boolean autoMeasure;
    /**
     * Content height including padding. It is set on each layout and used as the scroll bound.
     */
    private int totalHeight;
    /**
     * Pixels scrolled down from the top, kept between 0 and max(0, totalHeight - getHeight()).
     */
    private int offsetY;

    /**
     * @param autoMeasure true 时 wrap_content 的 RecyclerView 按排好的条目定高
     */
    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is placed here and nothing is recycled while scrolling, so the work grows
        // with the item count.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test puts an item wider than the row alone on its own row instead of
            // wrapping it again. Example: right edge 300, x at 250 and an item 80 wide moves to
            // the next row.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - offsetY, x + w, y + h - offsetY);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Example: top and bottom padding 10 and two rows 40 and 50 tall give 10+40+50+10 = 110.
        totalHeight = y + rowHeight + getPaddingBottom();
        // 内容变少后不能停在末尾之外
        int overScroll = offsetY - Math.max(0, totalHeight - getHeight());
        if (overScroll > 0) {
            offsetY -= overScroll;
            offsetChildrenVertical(overScroll);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // Clamps dy so offsetY stays in range and returns the distance actually scrolled, which
        // tells RecyclerView it hit an edge. Example: offsetY 5 and dy -20 scroll only -5.
        int scrolled = Math.max(-offsetY, Math.min(dy, maxOffset - offsetY));
        offsetY += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
