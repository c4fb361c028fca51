/*
 * Binds SensorDetailsActivity's title bar, sensor labels, status spacer, web view and loading
 * label from its layout, and clears them on unbind. bind finds each id as a required view and
 * casts it to the field's declared type, except status, which is stored as a plain View. unbind
 * sets all nine fields to null. SensorDetailsActivity.onDestroy triggers this after destroying the
 * web view, so nothing may use these fields afterwards.
 */
package wksc.com.company.activity.sensordetails;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class SensorDetailsActivity$$ViewBinder<T extends wksc.com.company.activity.sensordetails.SensorDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_bar_left, "field 'mTitleLeft'");
    target.mTitleLeft = finder.castView(view, R.id.iv_title_bar_left, "field 'mTitleLeft'");
    view = finder.findRequiredView(source, R.id.iv_title_bar_data, "field 'mTitleBarData'");
    target.mTitleBarData = finder.castView(view, R.id.iv_title_bar_data, "field 'mTitleBarData'");
    view = finder.findRequiredView(source, R.id.tv_title_bar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_bar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.iv_share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.tv_sensor, "field 'mSensor'");
    target.mSensor = finder.castView(view, R.id.tv_sensor, "field 'mSensor'");
    // The tv_num view is stored in mSensorName, which the activity fills with the sensor's name.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mSensorName'");
    target.mSensorName = finder.castView(view, R.id.tv_num, "field 'mSensorName'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    // No cast is needed because the field is declared as View.
    target.status = view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleLeft = null;
    target.mTitleBarData = null;
    target.mTitle = null;
    target.mShare = null;
    target.mSensor = null;
    target.mSensorName = null;
    target.status = null;
    target.mWebView = null;
    target.mTvLoading = null;
  }
}
