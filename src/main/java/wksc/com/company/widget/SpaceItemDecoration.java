/*
 * Adds a fixed gap of space pixels to the right of each item in a RecyclerView, meant for
 * horizontal lists.
 */
package wksc.com.company.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的条目间距：每个条目右边留 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Also applies to the last item, so the list ends with a gap after it.
        outRect.right = space;
    }
}
