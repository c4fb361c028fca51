/*
 * Screen for moving the account to a new phone number using an SMS verification code. The code
 * button validates the number, disables itself and starts a 60-second countdown before asking the
 * presenter to send a code. The submit button checks the number again and requires a non-empty
 * code, then sends the new number, the code, the stored old number and the user id. On success,
 * toChange saves the new number in preferences and closes the screen. The countdown is cancelled
 * in onDestroy so its ticks stop touching the views.
 */
package wksc.com.company.activity.phone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.bean.ChangePhoneInfo;
import wksc.com.company.utils.PhoneUtils;
import wksc.com.company.widget.TitleHeaderBar;

public class ChangePhoneNumActivity extends BaseActivity implements ChangePhoneNumInter
{
    @Bind(R.id.title_bar)
    TitleHeaderBar titleHeaderBar;
    @Bind(R.id.et_new_phone)
    EditText mNewPhone;
    @Bind(R.id.et_authcode)
    EditText mAuthcode;
    @Bind(R.id.tv_code)
    TextView mCode;
    @Bind(R.id.btn_login)
    Button mLogin;

    private ChangePhoneNumPresenter mPresenter;
    private IConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        ButterKnife.bind(this);
        initView();

    }

    private void initView()
    {
        config = CustomApplication.getApplication().getPreferenceConfig();
        titleHeaderBar.setTitle("更换手机号");
        titleHeaderBar.setLeftOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        mPresenter = new ChangePhoneNumPresenter(this, this);
        mCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isPhone())
                {
                    // Disabling the button before the request blocks repeated taps while the
                    // countdown runs; onFinish re-enables it.
                    mCode.setEnabled(false);
                    timer.start();
                    // Only this path tidies the number; the submit path sends the trimmed text as
                    // typed.
                    mPresenter.getAuthCode(PhoneUtils.tidyPhone(mNewPhone.getText().toString().trim()));
                }
            }
        });
        mLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isPhone() && !mAuthcode.getText().toString().equals(""))
                {
                    ChangePhoneInfo changePhoneInfo = new ChangePhoneInfo();
                    changePhoneInfo.setNewPhoneNum(mNewPhone.getText().toString().trim());
                    changePhoneInfo.setRandomNumber(mAuthcode.getText().toString().trim());
                    // The current number and user id come from the preference config, and a
                    // missing key yields an empty string.
                    changePhoneInfo.setPhoneNumber(config.getString("phone", ""));
                    changePhoneInfo.setUserId(config.getString("userid", ""));
                    mPresenter.changePhone(changePhoneInfo);
                }
            }
        });
    }

    @Override
    public void toshow(String msg)
    {
        showToast(msg);
    }

    @Override
    public void toChange()
    {
        // Stores the field's trimmed text, the same form submitted as the new number, under the
        // phone key that submit reads.
        config.setString("phone", mNewPhone.getText().toString().trim());
        showToast("修改成功");
        finish();
    }

    /**
     * Tidies the trimmed input, then rejects it if it is empty or if PhoneUtils does not accept
     * it. A rejected number is cleared from the field. Each failure shows one toast and returns
     * false.
     */
    public boolean isPhone()
    {
        String phone = mNewPhone.getText().toString().trim();
        phone = PhoneUtils.tidyPhone(phone);
        System.out.println("电话号码：" + phone);
        if (phone == null || phone.equals(""))
        {
            mNewPhone.setFocusable(true);
            showToast("电话号码不能为空");
            return false;
        } else
        {
            if (!PhoneUtils.isPhoneNumber(phone))
            {
                showToast("该号码非法！请输入正确的手机号");
                mNewPhone.setText("");
                mNewPhone.setFocusable(true);
                return false;
            } else
            {
                return true;
            }

        }
    }

    /**
     * Counts 60 s in 1 s steps. onTick shows whole seconds left, so 59400 ms remaining displays
     * 59, and onFinish restores the button's text and enabled state.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            mCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish()
        {
            mCode.setEnabled(true);
            mCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        timer.cancel();
    }
}
