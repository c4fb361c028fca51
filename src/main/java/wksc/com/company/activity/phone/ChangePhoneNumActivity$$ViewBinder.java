/*
 * Binds the phone-change screen's five views to the activity's fields by resource id and clears
 * them on unbind. Each view is required and is cast to its field's type, including the custom
 * title bar. unbind nulls every field so the activity drops its view references.
 */
package wksc.com.company.activity.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import wksc.com.company.R;
import wksc.com.company.widget.TitleHeaderBar;

public class ChangePhoneNumActivity$$ViewBinder<T extends ChangePhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The cast targets the app's TitleHeaderBar, so the layout element with this id must be that
    // type or a subclass of it.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleHeaderBar'");
    target.titleHeaderBar = finder.castView(view, R.id.title_bar, "field 'titleHeaderBar'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'mNewPhone'");
    target.mNewPhone = finder.castView(view, R.id.et_new_phone, "field 'mNewPhone'");
    view = finder.findRequiredView(source, R.id.et_authcode, "field 'mAuthcode'");
    target.mAuthcode = finder.castView(view, R.id.et_authcode, "field 'mAuthcode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.tv_code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.btn_login, "field 'mLogin'");
  }

  @Override public void unbind(T target) {
    target.titleHeaderBar = null;
    target.mNewPhone = null;
    target.mAuthcode = null;
    target.mCode = null;
    target.mLogin = null;
  }
}
