/*
 * Binds SearchAreaInfo rows through AddFocusAdapter.bindRow, so the letter headers and follow
 * button look and work as in the add-focus list. The follow button reports to
 * ConstellationPresenter, and row taps are left to the list's own item listener.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import commonlib.adapter.BaseListAdapter;

import java.util.List;

import wksc.com.company.activity.searchTestConstellation.ConstellationPresenter;
import wksc.com.company.bean.SearchAreaInfo;

/**
 * ConstellationActivity's letter-sorted sites; the follow button calls
 * ConstellationPresenter.ChangeFocus, a row tap is the list's own item click.
 */
public class ConstellationAdapter extends BaseListAdapter<SearchAreaInfo> {
    /**
     * Assigned through setPresenter, which must happen before any follow button is tapped.
     */
    private ConstellationPresenter presenter;

    public ConstellationAdapter(Context context, List<SearchAreaInfo> list) {
        super(context);
        this.mList = list;
    }

    public void setPresenter(ConstellationPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateListView(List<SearchAreaInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchAreaInfo info = mList.get(position);
        // Passes the previous row's letter, or null for the first row, so the header shows only at
        // letter changes in a sorted list.
        return AddFocusAdapter.bindRow(inflater, convertView, info.getSortLetters(),
                position == 0 ? null : mList.get(position - 1).getSortLetters(), info.getOrgName(), info.isFocus(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the site's id, the follow state shown, and the row position for
                        // the presenter to act on.
                        presenter.ChangeFocus(info.getId(), info.isFocus(), position);
                    }
                });
    }
}
