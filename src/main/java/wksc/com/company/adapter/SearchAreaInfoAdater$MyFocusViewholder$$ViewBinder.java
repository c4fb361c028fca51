/*
 * Binds the seven views of a search result row to MyFocusViewholder: the item layout, the logo
 * image, the area name, the focus button, the distance and count texts, and the status light
 * image. Each lookup uses findRequiredView, so a row layout missing any of these ids fails at bind
 * time. castView checks each view against its field's type. unbind sets every field back to null,
 * so the holder drops its view references.
 */
package wksc.com.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import commonlib.widget.circleview.CircleImageView;

import wksc.com.company.R;
import wksc.com.company.widget.GradientTextView;

public class SearchAreaInfoAdater$MyFocusViewholder$$ViewBinder<T extends SearchAreaInfoAdater.MyFocusViewholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.iv_avater, "field 'mAvater'");
    target.mAvater = finder.castView(view, R.id.iv_avater, "field 'mAvater'");
    view = finder.findRequiredView(source, R.id.tv_detector_area, "field 'mDetectorArea'");
    target.mDetectorArea = finder.castView(view, R.id.tv_detector_area, "field 'mDetectorArea'");
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'mFocus'");
    // mFocus is cast to GradientTextView, so btn_focus must be that widget in the row layout.
    target.mFocus = finder.castView(view, R.id.btn_focus, "field 'mFocus'");
    view = finder.findRequiredView(source, R.id.tv_detector_distance, "field 'mDetectorDistance'");
    target.mDetectorDistance = finder.castView(view, R.id.tv_detector_distance, "field 'mDetectorDistance'");
    view = finder.findRequiredView(source, R.id.tv_detector_all, "field 'mDetectorAll'");
    target.mDetectorAll = finder.castView(view, R.id.tv_detector_all, "field 'mDetectorAll'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  @Override
  public void unbind(T target) {
    target.llItem = null;
    target.mAvater = null;
    target.mDetectorArea = null;
    target.mFocus = null;
    target.mDetectorDistance = null;
    target.mDetectorAll = null;
    target.ivHead = null;
  }
}
