/*
 * Binds the four text views of a DiggingsGuildFragement layout by id into its fields, and unbind
 * clears them again. Each field bound in bind is nulled in unbind.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class DiggingsGuildFragement$$ViewBinder<T extends DiggingsGuildFragement> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails with an exception naming the field, so the layout must contain all four.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xkzh, "field 'tv_xkzh'");
    target.tv_xkzh = finder.castView(view, R.id.tv_xkzh, "field 'tv_xkzh'");
    view = finder.findRequiredView(source, R.id.tv_fzjg, "field 'tv_fzjg'");
    target.tv_fzjg = finder.castView(view, R.id.tv_fzjg, "field 'tv_fzjg'");
    view = finder.findRequiredView(source, R.id.tv_yxqx, "field 'tv_yxqx'");
    target.tv_yxqx = finder.castView(view, R.id.tv_yxqx, "field 'tv_yxqx'");
    view = finder.findRequiredView(source, R.id.tv_scqzrq, "field 'tv_scqzrq'");
    target.tv_scqzrq = finder.castView(view, R.id.tv_scqzrq, "field 'tv_scqzrq'");
  }

  @Override public void unbind(T target) {
    target.tv_xkzh = null;
    target.tv_fzjg = null;
    target.tv_yxqx = null;
    target.tv_scqzrq = null;
  }
}
