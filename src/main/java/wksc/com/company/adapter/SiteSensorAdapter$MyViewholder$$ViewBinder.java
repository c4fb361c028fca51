/*
 * Finds the sensor image and count text in a SiteSensorAdapter row and stores them on the holder.
 * Both ids are required, so binding fails if the row lacks either. unbind sets both fields back to
 * null.
 */
package wksc.com.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class SiteSensorAdapter$MyViewholder$$ViewBinder<T extends SiteSensorAdapter.MyViewholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sensor, "field 'mIvSensor'");
    target.mIvSensor = finder.castView(view, R.id.iv_sensor, "field 'mIvSensor'");
    view = finder.findRequiredView(source, R.id.tv_sensor, "field 'mTvSensor'");
    target.mTvSensor = finder.castView(view, R.id.tv_sensor, "field 'mTvSensor'");
  }

  @Override
  public void unbind(T target) {
    target.mIvSensor = null;
    target.mTvSensor = null;
  }
}
