/*
 * Lets a user reset a forgotten password by entering a phone number, an SMS code and the new
 * password twice. Tapping the code text checks the phone number, disables the text, starts a 60
 * second countdown and asks the presenter to send a code. Tapping submit validates every field,
 * stores the values in mInfo and asks the presenter whether the user exists. The presenter then
 * calls getUserInfo, which adds the login name to mInfo and starts the change request. If that
 * request succeeds, toSure closes the screen.
 */
package wksc.com.company.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import commonlib.ui.activity.BaseActivity;

import wksc.com.company.R;
import wksc.com.company.bean.PassWordInfo;
import wksc.com.company.bean.UserInfo;
import wksc.com.company.utils.PhoneUtils;
import wksc.com.company.widget.TitleHeaderBar;

public class LoginPasswordActivity extends BaseActivity implements LoginPasswordInter{
    @Bind(R.id.title_bar)
    TitleHeaderBar mTitleHeaderBar;
    @Bind(R.id.et_phone)
    EditText mPhone;
    @Bind(R.id.et_authcode)
    EditText mAuthcode;
    @Bind(R.id.tv_code)
    TextView mCode;
    @Bind(R.id.et_new_password)
    EditText mNewPassword;
    @Bind(R.id.check_box)
    CheckBox mCheckbox;
    @Bind(R.id.et_new_password_sure)
    EditText mNewPasswordSure;
    @Bind(R.id.check_box_sure)
    CheckBox mCheckboxSure;
    @Bind(R.id.btn_login)
    Button mLogin;
    /**
     * Filled in two steps: phone, password and code in onMyclick, then the login name in
     * getUserInfo. The same instance is reused on every attempt.
     */
    private PassWordInfo mInfo=new PassWordInfo();
    private LoginPasswordPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before initView, because initView uses the bound fields.
        ButterKnife.bind(this);
        mPresenter=new LoginPasswordPresenter(this,this);
        initView();
    }

    private void initView() {
        mTitleHeaderBar.setTitle("忘记密码");
        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Format the phone number as "xxx xxxx xxxx" while typing
                String mString=s.toString();
                // For example, typing "1381" gives length 4 with no space at index 3, so the text
                // becomes "138 1". Deleting back to "138 " gives length 4 ending in a space, so it
                // is cut to "138". Length 9 handles the second gap the same way: "138 12345"
                // becomes "138 1234 5". setText calls this watcher again, but the new length is 3,
                // 5, 8 or 10, so neither branch runs and it does not loop.
                int length=mString.length();
                if(length==4){
                    if (mString.substring(3).equals(new String(" "))) {
                        mString = mString.substring(0, 3);
                        mPhone.setText(mString);
                        mPhone.setSelection(mString.length());
                    } else {
                        mString = mString.substring(0, 3) + " " + mString.substring(3);
                        mPhone.setText(mString);
                        mPhone.setSelection(mString.length());
                    }
                }else if (length==9){
                    if (mString.substring(8).equals(new String(" "))) {
                        mString = mString.substring(0, 8);
                        mPhone.setText(mString);
                        mPhone.setSelection(mString.length());
                    } else {
                        mString = mString.substring(0, 8) + " " + mString.substring(8);
                        mPhone.setText(mString);
                        mPhone.setSelection(mString.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the text as a password; checked shows it in plain text. The
                // second box does the same for the confirmation field.
                if (!isChecked) {
                    mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        mCheckboxSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mNewPasswordSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mNewPasswordSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * The submit branch checks in order: the phone number (isPhone shows its own toast), a
     * non-empty code, two non-empty passwords (both are cleared if either is empty), a trimmed
     * length of at least 6, and a match between the two. Only then does it send anything.
     */
    @OnClick({R.id.btn_login,R.id.tv_code})
    public void onMyclick(View v){
        switch (v.getId()){
            case R.id.btn_login:
                String password=mNewPassword.getText().toString().trim();
                String password_sure=mNewPasswordSure.getText().toString().trim();
                String phone= PhoneUtils.tidyPhone(mPhone.getText().toString().trim());
                String authCode=mAuthcode.getText().toString().trim();
                if(!isPhone()){
                    mPhone.setFocusable(true);
                }else {
                    if(authCode.equals("")){
                        showToast("验证码不能为空");
                        mAuthcode.setFocusable(true);
                    }else if(password.equals("")||password_sure.equals("")){
                        mNewPassword.setText("");
                        mNewPasswordSure.setText("");
                        mNewPassword.setFocusable(true);
                        showToast("密码不能为空");
                    }else if(password.length()<6){
                        showToast("密码不能小于6位");
                        mNewPassword.setFocusable(true);
                    }else if (!password.equals(password_sure)){
                        mNewPasswordSure.setFocusable(true);
                        showToast("前后密码不一致");
                    }else {
                        if(isPhone()){
                            mInfo.setPhoneNumber(phone);
                            mInfo.setNewCheckPass(password);
                            mInfo.setRandomNumber(authCode);
                            // The password is not changed here; the request goes on in getUserInfo
                            // once the presenter has found the user.
                            mPresenter.examineUserIsExit(PhoneUtils.tidyPhone(mPhone.getText().toString().trim()));
                        }
                    }
                }
                break;
            case R.id.tv_code:
                if(isPhone()){
                    // The text is disabled and the countdown started before the request is sent.
                    // It becomes clickable again only when the timer finishes, whether or not the
                    // code was sent.
                    v.setEnabled(false);
                    timer.start();
                    mPresenter.getAuthCode(PhoneUtils.tidyPhone(mPhone.getText().toString().trim()));
                }
                break;
        }
    }
    /**
     * Returns false and shows a toast if the tidied number is null, empty or rejected by
     * PhoneUtils.isPhoneNumber. A rejected number is also cleared from the field.
     */
    public boolean isPhone(){
        String phone=PhoneUtils.tidyPhone(mPhone.getText().toString().trim());
        if(phone==null||phone.equals("")){
            mPhone.setFocusable(true);
            showToast("电话号码不能为空");
            return false;
        }else if(!PhoneUtils.isPhoneNumber(phone)){
            showToast("该号码非法！请输入正确的手机号");
            mPhone.setText("");
            mPhone.setFocusable(true);
            return false;
        }
        return true;
    }

    @Override
    public void toSure() {
        finish();
    }

    @Override
    public void toshow(String message) {
        showToast(message);
    }

    @Override
    public void getUserInfo(UserInfo info) {
        mInfo.setLoginName(info.getLogonName());
        mPresenter.toChangePassword(mInfo);
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. Integer division drops the fraction, so a
     * remainder of 45500 ms shows as 45.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            mCode.setText(millisUntilFinished/1000+"秒");
        }

        public void onFinish() {
            mCode.setEnabled(true);
            mCode.setText("获取验证码");
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the views after the screen is
        // destroyed.
        timer.cancel();
    }
}
