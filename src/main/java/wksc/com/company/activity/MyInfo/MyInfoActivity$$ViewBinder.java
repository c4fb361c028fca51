/*
 * Looks up the eleven views of the profile screen by id in the given source and assigns them to
 * the matching MyInfoActivity fields, including the title bar and the round avatar image. unbind
 * later sets every one of those fields back to null.
 */
package wksc.com.company.activity.MyInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import commonlib.widget.circleview.CircleImageView;

import wksc.com.company.R;
import wksc.com.company.widget.TitleHeaderBar;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the layout lacks that id, so the layout must contain all eleven views
   * even where the activity never writes to them; castView converts each found view to its field's
   * type, and the quoted string names the field in any error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleHeaderBar'");
    target.titleHeaderBar = finder.castView(view, R.id.title_bar, "field 'titleHeaderBar'");
    view = finder.findRequiredView(source, R.id.cir_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.cir_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.tv_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.tv_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.tv_unit, "field 'mUnit'");
    view = finder.findRequiredView(source, R.id.tv_branch, "field 'mBranch'");
    target.mBranch = finder.castView(view, R.id.tv_branch, "field 'mBranch'");
    view = finder.findRequiredView(source, R.id.tv_duty, "field 'mDuty'");
    target.mDuty = finder.castView(view, R.id.tv_duty, "field 'mDuty'");
    view = finder.findRequiredView(source, R.id.tv_workName, "field 'mWorkName'");
    target.mWorkName = finder.castView(view, R.id.tv_workName, "field 'mWorkName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.tv_special_plane, "field 'mSpecialPlane'");
    target.mSpecialPlane = finder.castView(view, R.id.tv_special_plane, "field 'mSpecialPlane'");
  }

  /**
   * Dropping the references lets the views be released while the activity object itself is still
   * held.
   */
  @Override public void unbind(T target) {
    target.titleHeaderBar = null;
    target.mAvatar = null;
    target.mName = null;
    target.mSex = null;
    target.mArea = null;
    target.mUnit = null;
    target.mBranch = null;
    target.mDuty = null;
    target.mWorkName = null;
    target.mPhone = null;
    target.mSpecialPlane = null;
  }
}
