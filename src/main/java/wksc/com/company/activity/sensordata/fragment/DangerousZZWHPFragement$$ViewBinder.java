/*
 * Assigns DangerousZZWHPFragement's three tab RadioButtons and its CustomViewPager from the views
 * found by id in the source, and sets all four fields back to null on unbind.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import wksc.com.company.R;
import wksc.com.company.widget.CustomViewPager;

public class DangerousZZWHPFragement$$ViewBinder<T extends DangerousZZWHPFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout without rb_create, rb_czqwxp, rb_ckwhp or vp_data makes
    // binding fail with an error that names the missing field.
    view = finder.findRequiredView(source, R.id.rb_create, "field 'mRbCreate'");
    target.mRbCreate = finder.castView(view, R.id.rb_create, "field 'mRbCreate'");
    view = finder.findRequiredView(source, R.id.rb_czqwxp, "field 'mRbCzqwxp'");
    target.mRbCzqwxp = finder.castView(view, R.id.rb_czqwxp, "field 'mRbCzqwxp'");
    view = finder.findRequiredView(source, R.id.rb_ckwhp, "field 'mRbCkwhp'");
    target.mRbCkwhp = finder.castView(view, R.id.rb_ckwhp, "field 'mRbCkwhp'");
    view = finder.findRequiredView(source, R.id.vp_data, "field 'mVpData'");
    target.mVpData = finder.castView(view, R.id.vp_data, "field 'mVpData'");
  }

  /**
   * Clearing the fields drops the fragment's references to the old view hierarchy once it is no
   * longer bound.
   */
  @Override public void unbind(T target) {
    target.mRbCreate = null;
    target.mRbCzqwxp = null;
    target.mRbCkwhp = null;
    target.mVpData = null;
  }
}
