/*
 * Finds the name text view and the check marker view in a ProjectNameAdapter row and stores them
 * on the holder. unbind clears both fields. Both ids are required, so binding fails if the row
 * lacks either.
 */
package wksc.com.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class ProjectNameAdapter$MyViewholder$$ViewBinder<T extends ProjectNameAdapter.MyViewholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.v_check, "field 'v_check'");
    // v_check is kept as a plain View, so no cast is needed.
    target.v_check = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.v_check = null;
  }
}
