/*
 * Adds a fixed gap of space pixels below each item in a RecyclerView, meant for vertical lists.
 */
package wksc.com.company.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的条目间距：每个条目下边留 space 像素
 */
public class SpacesItemBottonDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemBottonDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Also applies to the last item, so there is a gap below the final row.
        outRect.bottom = space;
    }
}
