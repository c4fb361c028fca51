/*
 * Wires AddFocusActivity's title bar and site list fields to the views with matching ids in the
 * given source, and sets both fields back to null on unbind.
 */
package wksc.com.company.activity.focus;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import wksc.com.company.R;
import wksc.com.company.widget.TitleHeaderBar;

/**
 * ButterKnife代码自动生成文件. 请不要修改.
 * 如要修改，请修改对应的Activity文件.
 */
public class AddFocusActivity$$ViewBinder<T extends AddFocusActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the bound layout
    // must contain both views.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.list_site, "field 'listSite'");
    target.listSite = finder.castView(view, R.id.list_site, "field 'listSite'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.listSite = null;
  }
}
