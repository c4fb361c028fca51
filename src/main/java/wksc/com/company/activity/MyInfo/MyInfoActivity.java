/*
 * Displays profile details taken from the application's preference config: full name, phone and an
 * avatar image, under a title bar whose left action closes the screen. onCreate binds the views
 * first, so initView can fill them.
 */
package wksc.com.company.activity.MyInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;
import commonlib.widget.circleview.CircleImageView;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.widget.TitleHeaderBar;

public class MyInfoActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    TitleHeaderBar titleHeaderBar;
    @Bind(R.id.cir_avatar)
    CircleImageView mAvatar;
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.tv_sex)
    TextView mSex;
    @Bind(R.id.tv_area)
    TextView mArea;
    @Bind(R.id.tv_unit)
    TextView mUnit;
    @Bind(R.id.tv_branch)
    TextView mBranch;
    @Bind(R.id.tv_duty)
    TextView mDuty;
    @Bind(R.id.tv_workName)
    TextView mWorkName;
    @Bind(R.id.tv_phone)
    TextView mPhone;
    @Bind(R.id.tv_special_plane)
    TextView mSpecialPlane;
    private IConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Values are read once when the screen opens; keys that are missing come back as empty
        // strings and leave the text blank.
        config = CustomApplication.getApplication().getPreferenceConfig();
        mName.setText(config.getString("fullName", ""));
        mPhone.setText(config.getString("phone", ""));
        // The key is spelled "avater" and must match the key the preference is stored under. If
        // the image fails to load, the default avatar drawable is shown; centerCrop fills the
        // circular view.
        Glide.with(this).load(config.getString("avater", "")).error(R.drawable.image_default_avatar).centerCrop().into(mAvatar);
        titleHeaderBar.setTitle("我的资料");
        titleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to the previous screen.
                finish();
            }
        });
    }
}
