/*
 * Screen where a user enters the old password and the new one twice, then submits the change.
 * onCreate inflates the layout, binds the views, builds the presenter and sizes the status-bar
 * spacer before initView wires the buttons. A save click runs the input checks. When they pass, it
 * hands the presenter the user id read from preferences and both passwords. The presenter reports
 * back through toshow for messages and through toSure on success, which opens the main screen and
 * closes this one.
 */
package wksc.com.company.activity.password;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.main.MainActivity;
import wksc.com.company.bean.PassWordInfo;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordInter
{
    private PassWordInfo mInfo = new PassWordInfo();

    @Bind(R.id.ly_title_bar_left)
    RelativeLayout mBack;
    @Bind(R.id.tv_save)
    TextView mSave;
    @Bind(R.id.et_old_password)
    EditText mOldPassword;
    @Bind(R.id.et_password_new)
    EditText mNewPassword;
    @Bind(R.id.et_password_sure)
    EditText mSurePassword;
    @Bind(R.id.status)
    View status;

    private ChangePasswordPresenter mPresenter;
    private IConfig config = null;
    /**
     * Starts empty and is filled from the preference config in initView; if no id is stored it
     * stays empty and is still sent with the request.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Must run right after setContentView, because showStatus and initView dereference the
        // @Bind fields it fills.
        ButterKnife.bind(this);
        mPresenter = new ChangePasswordPresenter(this, this);
        showStatus();
        initView();
    }

    private void initView()
    {
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid", "");
        mBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // isInputValid returns true only when every check passes, so the request is sent only on
                // valid input.
                if (isInputValid())
                {
                    String oldPassword = mOldPassword.getText().toString();
                    String newPassword = mNewPassword.getText().toString();
                    mPresenter.toChangePassword(userId, oldPassword, newPassword);
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast: empty old
     * password, empty new password, then a mismatch between the new password and its confirmation.
     * Emptiness is tested on the raw text, while the match compares trimmed text, so "abc " and
     * "abc" count as equal.
     */
    public boolean isInputValid()
    {
        if (mOldPassword.getText().toString().equals(""))
        {
            showToast("旧密码不能为空");
            mOldPassword.setFocusable(true);
            return false;
        }
        else if (mNewPassword.getText().toString().equals(""))
        {
            showToast("新密码不能为空");
            mNewPassword.setFocusable(true);
            return false;
        }
        else if (!mNewPassword.getText().toString().trim().equals(mSurePassword.getText().toString().trim()))
        {
            showToast("新密码和确认密码不一样");
            mNewPassword.setFocusable(true);
            return false;
        }
        return true;

    }

    @Override
    public void toSure()
    {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void toshow(String msg)
    {
        showToast(msg);
    }

    public void showStatus()
    {
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, which
        // selects the -1 branch below.
        int resourceId = this.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight;
        if (resourceId > 0)
        {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        } else
        {
            statusBarHeight = -1;
        }
        // From Lollipop on, the spacer view gets the status bar's height and is shown; on older
        // versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ViewGroup.LayoutParams layoutParams = status
                    .getLayoutParams();
            layoutParams.height = statusBarHeight;
            status.setVisibility(View.VISIBLE);
        } else
        {
            status.setVisibility(View.GONE);
        }
    }
}
