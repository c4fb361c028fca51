/*
 * Binds a letter-sorted list of SiteModel rows through the static bindRow, which
 * ConstellationAdapter also uses. A letter header shows only where the letter changes from the row
 * above. The follow button passes the site's id, current follow state and row position to the
 * presenter. The list is replaced wholesale through updateListView.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import commonlib.adapter.BaseListAdapter;

import java.util.ArrayList;

import wksc.com.company.R;
import wksc.com.company.activity.focus.FocusPresenter;
import wksc.com.company.bean.SiteModel;

/**
 * AddFocusActivity's letter-sorted sites; the follow button calls FocusPresenter.ChangeFocus.
 */
public class AddFocusAdapter extends BaseListAdapter<SiteModel> {
    /**
     * Set through setPresenter; a follow tap calls it directly, so it has to be in place before
     * rows are tapped.
     */
    private FocusPresenter presenter;

    public AddFocusAdapter(Context context, ArrayList<SiteModel> list) {
        super(context);
        // Keeps the caller's list itself, so the caller's own changes show after
        // notifyDataSetChanged.
        this.mList = list;
    }

    public void setPresenter(FocusPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateListView(ArrayList<SiteModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SiteModel site = mList.get(position);
        // The first row gets null as the previous letter, so it shows its letter unless that
        // letter is itself null.
        return bindRow(inflater, convertView, site.sortLetters, position == 0 ? null : mList.get(position - 1).sortLetters,
                site.orgName, site.isFocus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the state the row was bound with; the row changes only when the
                        // list is refreshed.
                        presenter.ChangeFocus(site.id, site.isFocus, position);
                    }
                });
    }

    /**
     * Fills a row of item_letter_site (also ConstellationAdapter's): the letter heads the first
     * row of its letter, then the name and the follow button in the given state.
     */
    static View bindRow(LayoutInflater inflater, View convertView, String letter, String lastLetter, String name,
                        boolean focus, View.OnClickListener onFocus) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_letter_site, null);
        }
        TextView tvCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
        // The header shows where the letter differs from the row above. Letters A, A, B give
        // visible, hidden, visible, which holds only if the list is sorted by letter.
        tvCatalog.setVisibility(TextUtils.equals(letter, lastLetter) ? View.GONE : View.VISIBLE);
        tvCatalog.setText(letter);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        TextView tvFocus = (TextView) convertView.findViewById(R.id.tv_focus);
        tvFocus.setText(focus ? "已关注" : "关注");
        tvFocus.setBackgroundResource(focus ? R.drawable.btn_focus : R.drawable.btn_focus_s);
        // The listener is set on every bind because a recycled row still carries the previous
        // site's listener.
        tvFocus.setOnClickListener(onFocus);
        return convertView;
    }
}
