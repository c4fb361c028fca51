/*
 * Binds SensorDataActivity's view fields to views in its layout and clears them again. bind looks
 * up each resource id through the ButterKnife Finder, which fails if a required view is missing,
 * then casts it to the field's type. unbind sets every field back to null so the activity no
 * longer holds the views. bind must run before any of these fields is read, which the activity
 * ensures by calling ButterKnife.bind right after setContentView.
 */
package wksc.com.company.activity.sensordata;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import wksc.com.company.R;
import wksc.com.company.widget.CustomViewPager;

public class SensorDataActivity$$ViewBinder<T extends SensorDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.rb_basic, "field 'mRbBasic'");
    target.mRbBasic = finder.castView(view, R.id.rb_basic, "field 'mRbBasic'");
    view = finder.findRequiredView(source, R.id.rb_guild, "field 'mRbGuild'");
    target.mRbGuild = finder.castView(view, R.id.rb_guild, "field 'mRbGuild'");
    view = finder.findRequiredView(source, R.id.rb_class, "field 'mRbClass'");
    target.mRbClass = finder.castView(view, R.id.rb_class, "field 'mRbClass'");
    view = finder.findRequiredView(source, R.id.rb_person, "field 'mRbPerson'");
    target.mRbPerson = finder.castView(view, R.id.rb_person, "field 'mRbPerson'");
    view = finder.findRequiredView(source, R.id.rb_wbasic, "field 'mRbWBasic'");
    target.mRbWBasic = finder.castView(view, R.id.rb_wbasic, "field 'mRbWBasic'");
    view = finder.findRequiredView(source, R.id.rb_zzwhp, "field 'mRbZzwhp'");
    target.mRbZzwhp = finder.castView(view, R.id.rb_zzwhp, "field 'mRbZzwhp'");
    view = finder.findRequiredView(source, R.id.rb_zdwxy, "field 'mRbZdwxy'");
    target.mRbZdwxy = finder.castView(view, R.id.rb_zdwxy, "field 'mRbZdwxy'");
    view = finder.findRequiredView(source, R.id.vp_data, "field 'mVpData'");
    target.mVpData = finder.castView(view, R.id.vp_data, "field 'mVpData'");
    // status is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = view;
  }

  /**
   * Nulls the same ten fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mRbBasic = null;
    target.mRbGuild = null;
    target.mRbClass = null;
    target.mRbPerson = null;
    target.mRbWBasic = null;
    target.mRbZzwhp = null;
    target.mRbZdwxy = null;
    target.mVpData = null;
    target.status = null;
  }
}
