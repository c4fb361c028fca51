/*
 * Binds TabFragment's web view and loading label from its inflated layout, finding each id as a
 * required view and casting it to the field's type. unbind sets both fields back to null.
 */
package wksc.com.company.activity.sensordetails;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class TabFragment$$ViewBinder<T extends wksc.com.company.activity.sensordetails.TabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mTvLoading = null;
  }
}
