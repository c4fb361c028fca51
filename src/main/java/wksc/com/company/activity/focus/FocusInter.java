/*
 * Callbacks the focus presenter uses to return the site list and report a toggled row.
 */
package wksc.com.company.activity.focus;

import java.util.ArrayList;

import wksc.com.company.bean.SiteModel;

public interface FocusInter {
    void toChangList(ArrayList<SiteModel> list);
    void toChangFocus(int position);
}
