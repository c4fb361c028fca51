/*
 * Binds each view of the password-reset screen to its matching field on the activity and routes
 * taps on the code text and the submit button to the activity's one click handler. Each view is
 * looked up by id in the source and cast to its field's type. ButterKnife's findRequiredView
 * throws if an id is absent from the layout, so every bound id must exist. unbind clears the same
 * fields so the activity stops holding the views.
 */
package wksc.com.company.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wksc.com.company.R;

public class LoginPasswordActivity$$ViewBinder<T extends LoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleHeaderBar'");
    target.mTitleHeaderBar = finder.castView(view, R.id.title_bar, "field 'mTitleHeaderBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.et_authcode, "field 'mAuthcode'");
    target.mAuthcode = finder.castView(view, R.id.et_authcode, "field 'mAuthcode'");
    // This view both fills mCode and receives a click listener; the debouncing listener ignores
    // further taps that arrive before the first one has been handled.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mCode' and method 'onMyclick'");
    target.mCode = finder.castView(view, R.id.tv_code, "field 'mCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.et_new_password, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.check_box, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.et_new_password_sure, "field 'mNewPasswordSure'");
    target.mNewPasswordSure = finder.castView(view, R.id.et_new_password_sure, "field 'mNewPasswordSure'");
    view = finder.findRequiredView(source, R.id.check_box_sure, "field 'mCheckboxSure'");
    target.mCheckboxSure = finder.castView(view, R.id.check_box_sure, "field 'mCheckboxSure'");
    // The submit button shares onMyclick with the code text, and onMyclick tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'onMyclick'");
    target.mLogin = finder.castView(view, R.id.btn_login, "field 'mLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyclick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleHeaderBar = null;
    target.mPhone = null;
    target.mAuthcode = null;
    target.mCode = null;
    target.mNewPassword = null;
    target.mCheckbox = null;
    target.mNewPasswordSure = null;
    target.mCheckboxSure = null;
    target.mLogin = null;
  }
}
