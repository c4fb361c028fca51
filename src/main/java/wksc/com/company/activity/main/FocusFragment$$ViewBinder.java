/*
 * Wires FocusFragment's layout views to its @Bind fields and clears them again. bind looks up each
 * id in the source with findRequiredView, passing the field name for its error message, and casts
 * the view to the field's type wherever that type is narrower than View. unbind nulls the same
 * seven fields so the fragment keeps no view references once its views are gone.
 */
package wksc.com.company.activity.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import commonlib.widget.circleview.CircleImageView;

import wksc.com.company.R;
import wksc.com.company.widget.LoadMoreListView;

public class FocusFragment$$ViewBinder<T extends FocusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // focusList is cast to LoadMoreListView, so the layout's rv_focusList must be that widget or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.rv_focusList, "field 'focusList'");
    target.focusList = finder.castView(view, R.id.rv_focusList, "field 'focusList'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    // empty and status are plain View fields, so they are assigned without a cast.
    target.empty = view;
    view = finder.findRequiredView(source, R.id.iv_ringt, "field 'iv_ringt'");
    target.iv_ringt = finder.castView(view, R.id.iv_ringt, "field 'iv_ringt'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = view;
    view = finder.findRequiredView(source, R.id.sr_data, "field 'sr_data'");
    target.sr_data = finder.castView(view, R.id.sr_data, "field 'sr_data'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields bind set; a field added to one method needs adding to the
    // other.
    target.focusList = null;
    target.empty = null;
    target.iv_ringt = null;
    target.tv_title = null;
    target.iv_photo = null;
    target.status = null;
    target.sr_data = null;
  }
}
