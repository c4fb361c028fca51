/*
 * Connects the search screen's layout to its activity. bind looks up each required view in source
 * by resource id and casts it into the matching field of target. For the clear, cancel, area,
 * constellation and delete-history views it also installs a click listener that forwards to
 * target.onClick, which branches on the view id. unbind nulls every field that bind set. The
 * activity calls ButterKnife.bind in onCreate, so these fields can be read only after that call.
 */
package wksc.com.company.activity.SearchArea;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;

import wksc.com.company.R;

public class SearchAreaActivity$$ViewBinder<T extends wksc.com.company.activity.SearchArea.SearchAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying the quoted description when the id is absent, so
    // every id here must exist in the inflated layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    // Each of the five clickable views gets its own debouncing wrapper around the same
    // target.onClick, so one switch in the activity handles all of them and rapid repeat taps are
    // collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_fast, "field 'tvSearchFast'");
    target.tvSearchFast = finder.castView(view, R.id.tv_search_fast, "field 'tvSearchFast'");
    // The id, not the field name, decides which case of onClick runs for this view.
    view = finder.findRequiredView(source, R.id.tv_search_test_area, "field 'tvSearchArea' and method 'onClick'");
    target.tvSearchArea = finder.castView(view, R.id.tv_search_test_area, "field 'tvSearchArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_test_constellation, "field 'tvSearchConstellation' and method 'onClick'");
    target.tvSearchConstellation = finder.castView(view, R.id.tv_search_test_constellation, "field 'tvSearchConstellation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_history, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete_history, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_search_old, "field 'llOld'");
    target.llOld = finder.castView(view, R.id.ll_search_old, "field 'llOld'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    // status is declared as a plain View, so it is stored without a cast.
    target.status = view;
  }

  @Override public void unbind(T target) {
    target.ivSearch = null;
    target.etContent = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.tvSearchFast = null;
    target.tvSearchArea = null;
    target.tvSearchConstellation = null;
    target.ivDelete = null;
    target.mFlowLayout = null;
    target.llOld = null;
    target.status = null;
  }
}
