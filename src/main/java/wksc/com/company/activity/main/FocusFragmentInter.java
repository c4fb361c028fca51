/*
 * Callbacks FocusFragmentPresenter uses to push the favourite list, a confirmed removal, or an
 * empty state to its view.
 */
package wksc.com.company.activity.main;

import java.util.List;

import wksc.com.company.bean.MyFocusInfo;

/**
 * 收藏信息显示
 */

public interface FocusFragmentInter {
    //刷新数据
    void setData(List<MyFocusInfo> infos);

    //取消关注
     void cancleFocus(int pos);

     void toShowEmty();
}
