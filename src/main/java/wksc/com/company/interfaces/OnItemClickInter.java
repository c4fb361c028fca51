/*
 * Callback receiving a clicked list item's position together with a View.
 */
package wksc.com.company.interfaces;

import android.view.View;

public interface OnItemClickInter {

    /**
     * 列表中Item的点击事件
     *
     * @param position
     */
    void onitemClick(int position, View viewSon);
}
