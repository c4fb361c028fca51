/*
 * Looks up the activity's title bar, site list, letter-index RecyclerView and empty-state layout
 * by id in the given source, casts each to its field type and stores it on the target; unbind
 * clears the same four fields so the target no longer holds on to the views.
 */
package wksc.com.company.activity.searchTestConstellation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import wksc.com.company.R;
import wksc.com.company.widget.TitleHeaderBar;

public class ConstellationActivity$$ViewBinder<T extends ConstellationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a missing id or a view of the wrong type fails in the finder
   * instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (TitleHeaderBar) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.list_site, "field 'listSite'");
    target.listSite = (ListView) finder.castView(view, R.id.list_site, "field 'listSite'");
    view = finder.findRequiredView(source, R.id.rv_tab, "field 'rvTab'");
    target.rvTab = (RecyclerView) finder.castView(view, R.id.rv_tab, "field 'rvTab'");
    view = finder.findRequiredView(source, R.id.ll_emty, "field 'll_emty'");
    target.ll_emty = (LinearLayout) finder.castView(view, R.id.ll_emty, "field 'll_emty'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.listSite = null;
    target.rvTab = null;
    target.ll_emty = null;
  }
}
