package wksc.com.company.activity.MapSearch;

import android.content.Context;

import wksc.com.company.activity.searchTestConstellation.ConstellationPresenter;
import wksc.com.company.interfaces.OnItemClickInter;

/**
 * Follow / unfollow for the keyword results: ChangeFocus(orgId, isFocus, pos) is the constellation
 * list's own, and a success comes back as onitemClick(pos, null). No other presenter call is used.
 */
public class SearchAreaPresenter extends ConstellationPresenter {

    public SearchAreaPresenter(Context me, OnItemClickInter onItemClickInter) {
        super(me, null, onItemClickInter);
    }
}
