/*
 * Attaches LoginActivity's input fields, check boxes and links to the views with matching ids.
 * Clicks on the login button and on the forget, visitor, user agreement and privacy links all go
 * to the single login method, which branches on the clicked view's id. unbind clears the field
 * references but leaves the listeners on the views.
 */
package wksc.com.company.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wksc.com.company.R;

/**
 * ButterKnife代码自动生成文件. 请不要修改.
 * 如要修改，请修改对应的Activity文件.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a fast double tap starts login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    // The show-password box gets no listener here; the activity sets its own check-change listener
    // after binding.
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.cb_remenber, "field 'remenber'");
    target.remenber = finder.castView(view, R.id.cb_remenber, "field 'remenber'");
    // Forget-password link; login opens the password screen for this id.
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'login'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visitor, "field 'tvVisitor' and method 'login'");
    target.tvVisitor = finder.castView(view, R.id.tv_visitor, "field 'tvVisitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    // The user agreement link both fills tv_user_deal and routes to login, which opens the
    // agreement screen for this id.
    view = finder.findRequiredView(source, R.id.tv_user_deal, "field 'tv_user_deal' and method 'login'");
    target.tv_user_deal = finder.castView(view, R.id.tv_user_deal, "field 'tv_user_deal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cb_agree'");
    target.cb_agree = finder.castView(view, R.id.cb_agree, "field 'cb_agree'");
    // The privacy link gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_privacy, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.checkBox = null;
    target.remenber = null;
    target.tvForget = null;
    target.tvVisitor = null;
    target.tv_user_deal = null;
    target.cb_agree = null;
  }
}
