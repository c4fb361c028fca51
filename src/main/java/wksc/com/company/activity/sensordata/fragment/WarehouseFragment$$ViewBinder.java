/*
 * Binds a WarehouseFragment's list and empty-state views from its inflated layout and clears them
 * again. bind looks up each id as a required view and casts it to the field's type. unbind sets
 * both fields back to null.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class WarehouseFragment$$ViewBinder<T extends wksc.com.company.activity.sensordata.fragment.WarehouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rv_data'");
    target.rv_data = finder.castView(view, R.id.rv_data, "field 'rv_data'");
    view = finder.findRequiredView(source, R.id.ll_emty, "field 'll_emty'");
    target.ll_emty = finder.castView(view, R.id.ll_emty, "field 'll_emty'");
  }

  @Override
  public void unbind(T target) {
    target.rv_data = null;
    target.ll_emty = null;
  }
}
