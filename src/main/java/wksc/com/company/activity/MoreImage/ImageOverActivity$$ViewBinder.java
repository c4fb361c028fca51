/*
 * Looks up the four views the image viewer needs, by id, in the given source and assigns them to
 * the matching ImageOverActivity fields; unbind clears those same fields again.
 */
package wksc.com.company.activity.MoreImage;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class ImageOverActivity$$ViewBinder<T extends ImageOverActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout has no view with the id, and castView converts it to the
   * field's type; the quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.vp_content, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.rv_num, "field 'mRvNum'");
    target.mRvNum = finder.castView(view, R.id.rv_num, "field 'mRvNum'");
  }

  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mBack = null;
    target.mViewpager = null;
    target.mRvNum = null;
  }
}
