/*
 * Binds the change-password screen's views into the activity's fields by resource id and clears
 * them again. bind looks up each required view in the source and casts it to the field's declared
 * type, except status, which is stored as a plain View without a cast. unbind nulls all six fields
 * so the target no longer holds view references.
 */
package wksc.com.company.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ButterKnife's findRequiredView gets the field description so that a missing view can be
    // reported with the name of the field it was meant for.
    view = finder.findRequiredView(source, R.id.ly_title_bar_left, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.ly_title_bar_left, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.tv_save, "field 'mSave'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'mOldPassword'");
    target.mOldPassword = finder.castView(view, R.id.et_old_password, "field 'mOldPassword'");
    view = finder.findRequiredView(source, R.id.et_password_new, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.et_password_new, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.et_password_sure, "field 'mSurePassword'");
    target.mSurePassword = finder.castView(view, R.id.et_password_sure, "field 'mSurePassword'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = view;
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mSave = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mSurePassword = null;
    target.status = null;
  }
}
