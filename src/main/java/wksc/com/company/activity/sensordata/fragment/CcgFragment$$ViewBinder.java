/*
 * Connects CcgFragment's list and placeholder fields to the views with ids rv_data and ll_emty
 * inside the given source, and sets both fields back to null on unbind.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class CcgFragment$$ViewBinder<T extends CcgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain both views.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rv_data'");
    target.rv_data = finder.castView(view, R.id.rv_data, "field 'rv_data'");
    view = finder.findRequiredView(source, R.id.ll_emty, "field 'll_emty'");
    target.ll_emty = finder.castView(view, R.id.ll_emty, "field 'll_emty'");
  }

  @Override public void unbind(T target) {
    target.rv_data = null;
    target.ll_emty = null;
  }
}
