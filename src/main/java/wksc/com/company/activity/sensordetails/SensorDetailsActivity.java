/*
 * Shows one sensor's details: its name and a colored status label in the title area, and a chart
 * page loaded into a web view from the com.tencent.smtt SDK. onCreate reads the sensor and
 * organization values from the launching intent's extras and the saved token from preferences. It
 * then runs showStatus, initView and initData in that order, all after ButterKnife.bind so the
 * bound views exist. The title-bar data button opens SensorDataActivity with the organization
 * values. The lifecycle overrides resume, pause and finally destroy the web view along with the
 * activity.
 */
package wksc.com.company.activity.sensordetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.sensordata.SensorDataActivity;

public class SensorDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_title_bar_left)
    ImageView mTitleLeft;
    @Bind(R.id.iv_title_bar_data)
    ImageView mTitleBarData;
    @Bind(R.id.tv_title_bar_title)
    TextView mTitle;
    @Bind(R.id.iv_share)
    ImageView mShare;
    @Bind(R.id.tv_sensor)
    TextView mSensor;
    @Bind(R.id.tv_num)
    TextView mSensorName;
    @Bind(R.id.status)
    View status;
    @Bind(R.id.web)
    WebView mWebView;
    @Bind(R.id.tv_loading)
    TextView mTvLoading;
    String mName = "";
    String mSensorId = "";
    /**
     * initView compares this with "Catastrophe-One", so the launching intent needs to supply the
     * "orgManageType" extra.
     */
    private String orgManageType = "";
    private String mId = "";
    /**
     * Status code taken from the "sensorLevel" extra; Bundle.getInt reads a missing extra as 0,
     * which is shown as offline. Values 0 to 11 each pick a label and color in initView, and any
     * other value leaves the label as laid out.
     */
    int mWarningLevel = 0;

    private IConfig config;
    private String token;
    
    String baseUrl = "https://safety-portal.example/";
    /**
     * Starting value only; initData rebuilds url from baseUrl before loading it.
     */
    String url = baseUrl + "/anke-mobile-new/#";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sensor_info);
        ButterKnife.bind(this);
        // Extras are read right after binding, and each string is stored exactly as given.
        Bundle data = getIntent().getExtras();
        mName = data.getString("name");
        mSensorId = data.getString("sensorId");
        mWarningLevel = data.getInt("sensorLevel");
        orgManageType = data.getString("orgManageType");
        mId = data.getString("orgId");

        // The token is read once here and embedded in the chart URL; an absent token becomes an
        // empty string.
        config = CustomApplication.getApplication().getPreferenceConfig();
        token = config.getString("token", "");

        showStatus();
        initView();
        initData();
    }

    private void initView() {
        mTitle.setText("数据详情");
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSensorName.setText(mName);
        // Levels 0 to 5 map to offline, red, orange, yellow and blue warning, and normal. Levels 6
        // to 11 all read as base station and reuse the same color order; for example, level 8
        // shows base station in orange, like level 2.
        if (mWarningLevel == 0) {
            mSensor.setText("( 离线 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_grad));
        } else if (mWarningLevel == 1) {
            mSensor.setText("( 红色预警 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_red));
        } else if (mWarningLevel == 2) {
            mSensor.setText("( 橙色预警 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_oringe));
        } else if (mWarningLevel == 3) {
            mSensor.setText("( 黄色预警 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_yellow));
        } else if (mWarningLevel == 4) {
            mSensor.setText("( 蓝色预警 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_bule));
        } else if (mWarningLevel == 5) {
            mSensor.setText("( 正常 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_seccuss));
        } else if (mWarningLevel == 6) {
            mSensor.setText("( 基站 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_grad));
        } else if (mWarningLevel == 7) {
            mSensor.setText("( 基站 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_red));
        } else if (mWarningLevel == 8) {
            mSensor.setText("( 基站 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_oringe));
        } else if (mWarningLevel == 9) {
            mSensor.setText("( 基站 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_yellow));
        } else if (mWarningLevel == 10) {
            mSensor.setText("( 基站 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_bule));
        } else if (mWarningLevel == 11) {
            mSensor.setText("( 基站 )");
            mSensor.setTextColor(getResources().getColor(R.color.sensor_seccuss));
        }
        // Only the organization type and id are forwarded; the sensor id is not passed on.
        mTitleBarData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SensorDetailsActivity.this, SensorDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orgManageType", orgManageType);
                bundle.putString("orgId", mId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // For the "Catastrophe-One" organization type the data button is hidden, so
        // SensorDataActivity cannot be opened from here.
        if (orgManageType.equals("Catastrophe-One"))
            mTitleBarData.setVisibility(View.GONE);
    }

    private void initData() {
        // Settings are applied before loadUrl so that the first load already uses them.
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // This call overrides the earlier false setting, so built-in zoom controls end up on while
        // setSupportZoom stays false.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch fresh content instead of using cached pages.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        // For example, token abc and sensor S1 produce baseUrl followed by
        // anke-mobile-new/#/echarts/index?os=ANDROID&token=abc&param={"sensorId":"S1"}.
        url = baseUrl + "anke-mobile-new/#/echarts/index?os=ANDROID&token=" + token + "&param={\"sensorId\"" + ":" + "\""+mSensorId+"\"}";
        mWebView.loadUrl(url);
        // Hides the loading label once progress reaches 100 and shows it again for any lower
        // value, so a later navigation brings it back.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    mTvLoading.setVisibility(View.GONE);

                } else {
                    if (mTvLoading.getVisibility() == View.GONE)
                        mTvLoading.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // JavaScript is switched on here rather than in initData, so it is set again each time the
        // activity returns to the foreground.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before ButterKnife.unbind, because unbind sets mWebView and
        // the other bound fields to null.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void showStatus() {
        // Stays -1 when the platform defines no status_bar_height dimension.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        // 状态栏占位视图的高度设为系统状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only reached on API 21 and above; older versions hide the spacer instead.
            status.getLayoutParams().height = result;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
